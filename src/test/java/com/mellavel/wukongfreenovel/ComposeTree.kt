package com.mellavel.wukongfreenovel

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads and taps what Compose shows, under Robolectric, the way a finger would. */
object ComposeTree {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper's clock forward, so delays and animations finish. */
    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun roots(activity: Activity) = roots(activity.window.decorView)

    /** The node and all below it, in tree order. */
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun textOf(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    /** Every text shown under the view, in tree order. */
    fun texts(view: View): List<String> =
        roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.mapNotNull { textOf(it) }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /**
     * The texts inside the view's bounds in tree order, with their root view and node (pagers
     * compose their neighbour pages off screen too). Compose lays out on draw, which Robolectric
     * skips, so with [layOut] the roots are laid out first (and what that posts is run, or the
     * next test's Compose would wait for it); without, the bounds are those of the last frame.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun onScreen(view: View, layOut: Boolean = true): List<Triple<String, View, SemanticsNode>> = roots(view).flatMap { root ->
        val v = root as View
        if (layOut) {
            root.measureAndLayoutForTest()
            idle()
        }
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter {
            val c = it.boundsInRoot.center
            !it.boundsInRoot.isEmpty && c.x in 0f..v.width.toFloat() && c.y in 0f..v.height.toFloat()
        }.mapNotNull { n -> textOf(n)?.let { Triple(it, v, n) } }
    }

    /** Taps the first node whose text is [text] (or contains it, with [exact] false). */
    fun tap(view: View, text: String, exact: Boolean = true) {
        for (root in roots(view)) {
            val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull {
                val t = textOf(it)
                t != null && (if (exact) t == text else t.contains(text))
            } ?: continue
            val center = node.boundsInRoot.center
            touch(root as View, center.x, center.y)
            return
        }
        fail("no \"$text\" among ${texts(view)}")
    }

    fun tap(activity: Activity, text: String, exact: Boolean = true) = tap(activity.window.decorView, text, exact)

    /**
     * Runs the main looper, a frame at a time, until done() holds (work on other threads posts
     * back to it); fails after about 5 s.
     */
    fun waitFor(done: () -> Boolean) {
        repeat(250) {
            idleFor(16)
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** What the short-drama stand-in answers a call with, as the app's lists get it (none for a non-list answer). */
    @Suppress("UNCHECKED_CAST")
    fun ask(call: (IDJXService.IDJXCallback) -> Unit): List<DJXDrama> {
        var answer: Any? = null
        call(object : IDJXService.IDJXCallback {
            override fun onSuccess(result: Any?, others: DJXOthers?) { answer = result }
            override fun onError(error: DJXError) = throw AssertionError(error.toString())
        })
        idle()
        return answer as? List<DJXDrama> ?: emptyList()
    }

    /** A press and release at (x, y) of the Compose view. */
    fun touch(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0).let { view.dispatchTouchEvent(it); it.recycle() }
        idle()
        MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0).let { view.dispatchTouchEvent(it); it.recycle() }
        idle()
    }

    /** A finger drag on the Compose view from (x, y) by dy, in ten moves. */
    fun drag(view: View, x: Float, y: Float, dy: Float) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) = MotionEvent.obtain(down, down + step * 20L, action, x, y + dy * step / 10, 0)
            .let { view.dispatchTouchEvent(it); it.recycle(); idle() }
        send(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, 10)
    }
}
