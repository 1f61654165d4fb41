/*
 * Collects extras, flags and a request code, then starts an activity, or a fragment page hosted by
 * FragmentContainerActivity, from the object the builder was made with. putExtra and its two
 * aliases fill one Bundle. startActivity and startFragment build the intent and pass it to launch,
 * which adds that Bundle and the flags and chooses how to start it. Set the fields before the
 * start call, because launch reads them then.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Starts a page from an Activity, a Fragment or a Context: an activity, or a fragment hosted by
 * FragmentContainerActivity. Extras and params reach the activity's intent and the fragment's
 * arguments alike.
 */
class ActivityIntentBuilder(private val from: Any) {

    var flags: Int = 0
    var requestCode: Int? = null
    private val extras = Bundle()

    /**
     * The branch order matters because Boolean, Int, Long and ArrayList are also Serializable, so
     * they must be tested first: putExtra("id", 5) takes putInt. A null value removes an extra
     * that was set earlier.
     */
    fun putExtra(key: String, value: Any?): ActivityIntentBuilder = apply {
        when (value) {
            null -> extras.remove(key)
            is String -> extras.putString(key, value)
            is Boolean -> extras.putBoolean(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is ArrayList<*> -> @Suppress("UNCHECKED_CAST") extras.putStringArrayList(key, value as ArrayList<String>)
            is Serializable -> extras.putSerializable(key, value)
            else -> throw IllegalArgumentException("extra $key: ${value.javaClass}")
        }
    }

    fun putParams(key: String, value: Any?) = putExtra(key, value)

    fun putExtras(key: String, value: Any?) = putExtra(key, value)

    fun startActivity(activityClass: Class<out Activity>, tag: String?) {
        launch(Intent(context(), activityClass))
    }

    /** Opens the fragment as a page of its own; tag names it in the host's fragment manager. */
    fun startFragment(fragmentClass: Class<out Fragment>, tag: String?) {
        // launch adds the builder's extras after these two, so an extra under the same key
        // replaces them.
        launch(
            Intent(context(), FragmentContainerActivity::class.java)
                .putExtra(FragmentContainerActivity.FRAGMENT, fragmentClass.name)
                .putExtra(FragmentContainerActivity.TAG, tag)
        )
    }

    fun start(fragmentClass: Class<out Fragment>, tag: String?) = startFragment(fragmentClass, tag)

    private fun context(): Context = when (from) {
        is Fragment -> from.requireContext()
        is Context -> from
        else -> throw IllegalArgumentException("cannot start a page from $from")
    }

    /**
     * A request code is used only when starting from a Fragment or an Activity. From any other
     * Context the intent gets FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity
     * from outside one.
     */
    private fun launch(intent: Intent) {
        intent.putExtras(extras).addFlags(flags)
        val code = requestCode
        when {
            code != null && from is Fragment -> @Suppress("DEPRECATION") from.startActivityForResult(intent, code)
            code != null && from is Activity -> from.startActivityForResult(intent, code)
            from is Fragment -> from.startActivity(intent)
            from is Activity -> from.startActivity(intent)
            else -> context().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
