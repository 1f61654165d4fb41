/*
 * Provides a lazy-list item composable for places where an item slot must be filled without any
 * visible content.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ListenBookEmptyItemLambda {

    // Intentionally renders nothing.
    @Composable
    operator fun invoke(scope: LazyItemScope) {
    }

}
