/*
 * Draws the label of the list-style toggle item as an icon and text in one row. Both are chosen
 * from bookshelfListType and show the mode the user would switch to. When the value is true, the
 * row offers grid mode with ic_grid_menu; when false, it offers list mode with ic_list_menu.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.R

/**
 * ListTypeToggleItem Composable - 书架列表样式切换下拉菜单项
 * 内部组装图标和文字为一行。
 * 根据bookshelfListType切换列表/网格模式的显示
 * @param bookshelfListType 书架列表类型状态
 */
internal class ListTypeToggleItem(
    private val bookshelfListType: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // 根据当前模式显示不同的图标
            Image(
                painter = painterResource(
                    if (bookshelfListType.value)
                        R.drawable.ic_grid_menu
                    else
                        R.drawable.ic_list_menu
                ),
                contentDescription = null
            )

            // 根据当前模式显示对应的切换文字
            Text(
                text = "切换${if (bookshelfListType.value) "网格" else "列表"}模式",
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
        }
    }
}
