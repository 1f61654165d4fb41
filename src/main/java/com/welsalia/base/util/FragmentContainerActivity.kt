/*
 * Builds the fragment named in its intent, gives it every intent extra as its arguments, and adds
 * it over the whole content area.
 */
package com.welsalia.base.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts a fragment page started by ActivityIntentBuilder.startFragment. */
class FragmentContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val name = requireNotNull(intent.getStringExtra(FRAGMENT))
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment, intent.getStringExtra(TAG))
                .commitNow()
        }
    }

    companion object {
        const val FRAGMENT = "fragment"
        const val TAG = "tag"
    }
}
