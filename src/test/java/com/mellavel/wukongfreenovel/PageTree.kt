package com.mellavel.wukongfreenovel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.util.FragmentContainerActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the pages the app starts (view pages hosted by FragmentContainerActivity) and reads their texts. */
object PageTree {

    /** Opens the page of the next intent the app started. */
    fun openNext(): FragmentActivity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("no page was started", intent)
        return open(intent)
    }

    /** Opens fragment as ActivityIntentBuilder.startFragment does, with extras as its arguments. */
    fun open(fragment: Class<out Fragment>, vararg extras: Pair<String, Any>): FragmentActivity =
        open(Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity::class.java).apply {
            putExtra(FragmentContainerActivity.FRAGMENT, fragment.name)
            extras.forEach { (key, value) -> if (value is Int) putExtra(key, value) else putExtra(key, value.toString()) }
        })

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
            .setup().get().also { ComposeTree.idle() }

    /** The activity's page fragment. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> page(activity: FragmentActivity): F = activity.supportFragmentManager.fragments[0] as F

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every non-blank TextView text under the view, in tree order. */
    fun texts(view: View): List<String> = textViews(view).map { it.text.toString() }.filter { it.isNotBlank() }

    /** The texts of the TextViews the user can see. */
    fun shown(activity: Activity) = textViews(activity.window.decorView).filter { it.isShown }.map { it.text.toString() }

    /** Taps the nearest view that takes clicks around the text, as a finger would. */
    fun tap(activity: Activity, text: String) {
        var view: View = textViews(activity.window.decorView).first { it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        ComposeTree.idleFor(100)
    }

    fun texts(activity: FragmentActivity) = texts(activity.window.decorView)
}
