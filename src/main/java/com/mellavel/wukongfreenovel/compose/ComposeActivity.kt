package com.mellavel.wukongfreenovel.compose

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.MyApplication
import io.legado.app.ReadViewModel
import systembar.ActivityBarHelper

/**
 * Hosts the Compose pages opened by route: the extra "route" names the NavHost's start page.
 */
class ComposeActivity : FragmentActivity() {

    /** The app-wide view models, shared with the screen that opened this one. */
    val composeViewModel: Lazy<ComposeViewModel> = lazy { MyApplication.instance.composeViewModel }

    val readViewModel: Lazy<ReadViewModel> = lazy { MyApplication.instance.readViewModelLazy.value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityBarHelper.setStatusBar(this)
        val route = intent.getStringExtra("route") ?: "BookListen"
        setContent {
            NavHostContent(route, this)()
        }
    }
}
