/*
 * Draws the caption of a novel's shelf button in the theme accent colour. It shows "打开" (open)
 * when the novel is already collected and "加入书架" (add to shelf) otherwise.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors

import io.legado.app.data.bean.Novel

class CollectButtonLabel(private val novel: Novel) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = if (novel.collect) "打开" else "加入书架",
            color = AppColors.ThemeColor08, fontSize = 12.sp, fontWeight = FontWeight.W500, lineHeight = 12.sp)
    }
}
