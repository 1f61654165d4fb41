/*
 * Lifecycle observer that calls loadFavoriteDramas on the view model each time its owner resumes,
 * ignoring every other lifecycle event.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.mellavel.wukongfreenovel.compose.ComposeViewModel

class ResumeRefreshObserver(val viewModel: ComposeViewModel) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.loadFavoriteDramas()
            else -> {}
        }
    }
}
