/*
 * Loads the book into ReadBook from LocalBook's chapters and then shows the chapter at
 * ReadBook.durChapterIndex. ReadBook reports chapter changes through upContent. upContent copies
 * that index into Compose state, so the page and the menu's title recompose; it also refreshes the
 * read-aloud panel when the panel is showing. Colour changes come in on the "upConfig" bus and are
 * copied into two Compose states that the page reads. The activity registers itself as ReadBook's
 * callback on create. On destroy it unregisters itself only if it is still the registered
 * callback.
 */
package io.legado.app.ui.book.read

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mellavel.wukongfreenovel.MyApplication
import io.legado.app.databinding.ViewReadMenuComposeBinding
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.model.ReadAloud
import io.legado.app.model.ReadBook
import io.legado.app.model.localBook.LocalBook
import io.legado.app.ui.book.read.config.ReadAloudDialog

/**
 * The reader: one chapter of the book under the extra bookUrl (a local .txt file imported with
 * LocalBook) at a time, in the look of ReadBookConfig.durConfig. A tap in the page's middle shows
 * or hides the read menu. With the extra listen, the read-aloud panel opens and reading aloud
 * starts. The book is the shared ReadViewModel's novel.
 */
class ReadBookActivity : AppCompatActivity(), ReadBook.CallBack, ReadAloudDialog.CallBack {

    private val readViewModel by lazy { MyApplication.instance.readViewModelLazy.value }

    private val durChapterIndex = mutableIntStateOf(0)
    private val bgColor = mutableStateOf(ReadBookConfig.durConfig.curBg)
    private val textColor = mutableIntStateOf(ReadBookConfig.durConfig.curTextColor)
    private val upConfigObserver = Observer<ArrayList<Int>> { upConfig() }
    private lateinit var menu: ViewReadMenuComposeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val novel = readViewModel.novel.value
        // The extra takes priority; open() sends no extra, so a launch through open() falls back
        // to the novel's own url.
        val bookUrl = intent.getStringExtra("bookUrl") ?: novel?.url
        // Without a novel or a url there is nothing to load, so the activity closes before any
        // view or observer is set up.
        if (novel == null || bookUrl == null) {
            finish()
            return
        }
        val listen = intent.getBooleanExtra("listen", false)
        // The extra only ever sets the flag; a launch without it leaves isListen as it was.
        if (listen) novel.isListen = true
        // A book opened anew replaces the one read before, and so ends reading that one aloud.
        ReadAloud.stop()
        ReadBook.callBack = this
        // LocalBook returns its cached chapters or imports the file; a missing or empty file gives
        // an empty list, which Page shows as a blank title and text.
        ReadBook.resetData(novel, LocalBook.getChapters(bookUrl))
        durChapterIndex.intValue = ReadBook.durChapterIndex

        // The stored look is applied to the page; later changes arrive through "upConfig".
        ReadBookConfig.durConfig.setCurBg(0, readViewModel.curBgColor.value)
        ReadBookConfig.durConfig.curTextColor = readViewModel.curTextColor.value
        // This runs after durConfig is given the view model's colours, so the first frame already
        // shows them.
        upConfig()
        // observeForever is not tied to the lifecycle, so onDestroy has to remove this observer.
        LiveEventBus.get<ArrayList<Int>>("upConfig").observeForever(upConfigObserver)

        val root = FrameLayout(this)
        root.addView(ComposeView(this).apply { setContent { Page() } })
        // The binding is attached to root after the ComposeView, so the menu is drawn above the
        // page.
        menu = ViewReadMenuComposeBinding.inflate(layoutInflater, root, true)
        menu.vwMenuRoot.visibility = View.GONE
        menu.vwMenuBg.setOnClickListener { menu.vwMenuRoot.visibility = View.GONE }
        menu.composeTop.setContent {
            // This reads durChapterIndex state, so the top bar's chapter title follows every
            // chapter change.
            ReadMenuTop(novel.title, ReadBook.chapters.getOrNull(durChapterIndex.intValue)?.title ?: "")
        }
        menu.bottomMenu.setContent {
            ReadMenuBottom(
                readViewModel,
                onPrevChapter = { ReadBook.moveToPrevChapter(true, false) },
                onNextChapter = { ReadBook.moveToNextChapter(true) },
                onChapterList = ::openChapterList,
                onReadAloud = ::showReadAloud,
            )
        }
        setContentView(root)

        if (listen) {
            showReadAloud()
            // The panel opens before playback starts, so it is showing when the first progress
            // arrives.
            ReadAloud.play(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get<ArrayList<Int>>("upConfig").removeObserver(upConfigObserver)
        // If another reader has since registered itself with ReadBook, its callback and its
        // reading aloud are left alone.
        if (ReadBook.callBack === this) {
            ReadBook.callBack = null
            ReadAloud.stop()
        }
        // The shelf and the history reload the progress stored while reading.
        readViewModel.setNeedUpdate(true)
    }

    @Composable
    private fun Page() {
        // getOrNull returns null for an index past the end or an empty book, and the texts below
        // then fall back to empty strings.
        val chapter = ReadBook.chapters.getOrNull(durChapterIndex.intValue)
        // Keying on the index recreates the group for each chapter, so rememberScrollState starts
        // again and a new chapter opens at its top.
        key(durChapterIndex.intValue) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(androidx.compose.ui.graphics.Color(Color.parseColor(bgColor.value)))
                    .pointerInput(Unit) {
                        // Only taps in the middle third on both axes toggle the menu; on a
                        // 1080×1920 page, x must be between 360 and 720 and y between 640 and
                        // 1280.
                        detectTapGestures(onTap = { offset ->
                            if (offset.x in size.width / 3f..size.width * 2 / 3f &&
                                offset.y in size.height / 3f..size.height * 2 / 3f
                            ) toggleMenu()
                        })
                    }
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = chapter?.title ?: "", color = androidx.compose.ui.graphics.Color(textColor.intValue),
                    fontSize = 22.sp, fontWeight = FontWeight.W500
                )
                Text(
                    text = chapter?.text ?: "", color = androidx.compose.ui.graphics.Color(textColor.intValue),
                    fontSize = 18.sp, lineHeight = 30.sp
                )
            }
        }
    }

    private fun toggleMenu() {
        menu.vwMenuRoot.visibility = if (menu.vwMenuRoot.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun upConfig() {
        // Called from onCreate and from the bus; writing these states recomposes Page with the new
        // colours.
        bgColor.value = ReadBookConfig.durConfig.curBg
        textColor.intValue = ReadBookConfig.durConfig.curTextColor
    }

    private fun showReadAloud() {
        // The read menu is hidden so the panel is not stacked on top of it.
        menu.vwMenuRoot.visibility = View.GONE
        // The tag is how upContent finds this panel again later.
        ReadAloudDialog().show(supportFragmentManager, READ_ALOUD_TAG)
    }

    override fun upContent() {
        // This state change is what makes Page and the top bar recompose on the new chapter.
        durChapterIndex.intValue = ReadBook.durChapterIndex
        (supportFragmentManager.findFragmentByTag(READ_ALOUD_TAG) as? ReadAloudDialog)
            ?.durChapterTitle?.value = ReadBook.book?.durChapterTitle
        // The as? cast gives null when the panel is not showing, so only an open panel gets its
        // title updated.
        ReadAloud.upContent(this)
    }

    override fun onClickReadAloud() {
        ReadAloud.playOrPause(this)
    }

    override fun openChapterList() {
        // Each item's position matches its index in ReadBook.chapters, so the chosen index is
        // passed straight to openChapter.
        AlertDialog.Builder(this)
            .setTitle("目录")
            .setItems(ReadBook.chapters.map { it.title }.toTypedArray()) { _, index -> ReadBook.openChapter(index) }
            .show()
    }

    companion object {
        private const val READ_ALOUD_TAG = "readAloud"

        /** Opens the reader on the shared ReadViewModel's novel. */
        fun open(context: Context?) {
            // A null context does nothing; no bookUrl extra is added, so onCreate uses the novel's
            // url.
            context?.startActivity(Intent(context, ReadBookActivity::class.java))
        }
    }
}
