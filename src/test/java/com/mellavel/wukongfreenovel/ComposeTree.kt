package com.mellavel.wukongfreenovel

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
