/*
 * Builds a lazy-list item that shows a native ad for the "native_book_city_ad" key in the given
 * FragmentActivity.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity

import com.mellavel.wukongfreenovel.expansion.NativeAd

fun PopularAdItemContent(
    fragmentActivity: FragmentActivity
): @Composable LazyItemScope.() -> Unit = {
    NativeAd(fragmentActivity, "native_book_city_ad")
}
