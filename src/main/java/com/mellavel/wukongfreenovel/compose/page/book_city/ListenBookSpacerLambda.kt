/*
 * Emits a blank 50dp-tall spacer as a lazy list item.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ListenBookSpacerLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only the height is set, so the spacer has zero width and adds vertical space only.
        Spacer(Modifier.height(50.dp))
    }
}
