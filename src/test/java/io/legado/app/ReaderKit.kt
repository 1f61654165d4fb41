package io.legado.app

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.MyApplication
import com.welsalia.common.util.ConnectionChecker
import io.legado.app.data.bean.Novel
import io.legado.app.ui.book.read.ReadBookActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the reader tests share: the local novel host, the stored books, and finding and dragging what is shown. */
object ReaderKit {

    val app get() = MyApplication.instance

    /** The novel host on this machine: serves stubs/novel_host, and the switch novel_host points at it. */
    fun novelHost(): MockWebServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val file = File("stubs/novel_host/" + request.requestUrl!!.pathSegments.joinToString("/"))
                return if (file.isFile) MockResponse().setBody(file.readText()) else MockResponse().setResponseCode(404)
            }
        }
        start()
        ConnectionChecker.switches.setProperty("novel_host", url("/").toString())
    }

    /** A catalogue book already downloaded into the documents folder, as the reader's novel. */
    fun storedBook(novel: Novel): File {
        val name = novel.url.substringAfterLast('/')
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name)
        File("stubs/novel_host/book/files/" + novel.url.substringAfter("/book/files/")).copyTo(file, true)
        app.readViewModelLazy.value.setNovel(novel)
        return file
    }

    fun openReader(novel: Novel, listen: Boolean = false): ReadBookActivity {
        val intent = Intent(app, ReadBookActivity::class.java)
            .putExtra("bookUrl", storedBook(novel).absolutePath).putExtra("listen", listen)
        return Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get().also { ComposeTree.idle() }
    }

    /** A tap in the middle of the reader's page, which shows or hides the read menu. */
    fun tapPageMiddle(reader: ReadBookActivity) =
        (ComposeTree.roots(reader).first() as View).let { ComposeTree.touch(it, it.width / 2f, it.height / 2f) }

    /** Every window's root view: activities, dialogs and bottom sheets. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews

    fun texts(): List<String> = windows().flatMap { ComposeTree.texts(it) }

    /** The root views and nodes showing [label] as text or content description, latest window first. */
    fun findAll(label: String): List<Pair<View, SemanticsNode>> = windows().reversed().flatMap { window ->
        ComposeTree.roots(window).flatMap { root ->
            ComposeTree.nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter {
                it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == label ||
                    it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
            }.map { root as View to it }
        }
    }

    fun find(label: String): Pair<View, SemanticsNode> =
        findAll(label).firstOrNull() ?: throw AssertionError("no \"$label\" among ${texts()}")

    /** Taps what shows [label] in the latest window that has it, and lets what it opens settle. */
    fun tap(label: String) {
        val (view, node) = find(label)
        ComposeTree.touch(view, node.boundsInRoot.center.x, node.boundsInRoot.center.y)
        ComposeTree.idleFor(1000)
    }

    /**
     * Scrolls the wheel showing [row] by [rows] rows and a quarter, through its scroll action as a
     * screen reader does; a row is its text and 8dp above and below.
     */
    fun scrollWheel(row: String, rows: Int) {
        val (view, node) = find(row)
        val pitch = node.boundsInRoot.height + 16 * view.resources.displayMetrics.density
        var list: SemanticsNode? = node
        while (list != null && list.config.getOrNull(SemanticsActions.ScrollBy) == null) list = list.parent
        list!!.config[SemanticsActions.ScrollBy].action!!(0f, pitch * (rows + 0.25f))
        ComposeTree.idleFor(2000)
    }

    fun startedActivity(): Intent? = shadowOf(app).nextStartedActivity
}
