/*
 * Collects a Boolean flow for the dialog and shows the book-read interstitial ad on each true
 * value; false values do nothing.
 */
package io.legado.app.ui.book.read.config

import io.legado.app.data.constant.AdConstants
import io.legado.app.expansion.showInterAd

import kotlinx.coroutines.flow.FlowCollector

internal class ReadAloudFlowCollector(private val dialog: ReadAloudDialog) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // The callback given to showInterAd clears the view model's listen-ad flag.
            dialog.showInterAd(AdConstants.INTER_BOOK_READ_AD) {
                dialog.readViewModel.setListenInterAd(false)
            }
        }
    }
}
