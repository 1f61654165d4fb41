/*
 * Adds 50dp of empty vertical space as a lazy list item, the same height as the listen-book bottom
 * spacer.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PopularSpacerLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(50.dp))
    }

}
