package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ListenBookEmptyItemLambda : @Composable LazyItemScope.() -> Unit {

    // Intentionally renders nothing.
    @Composable
    override fun invoke(scope: LazyItemScope) {
    }

}
