/*
 * Lists seven category styles, each giving a name, a dp size, an sp text size, a font weight and
 * two colors.
 */
package com.mellavel.wukongfreenovel.data.list

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mellavel.wukongfreenovel.data.bean.NovelType

val novelTypeList = buildList {
    // The second color repeats the first's RGB with a lower alpha: 0x1A, about 10%, or 0x33, 20%,
    // for the entry below.
    add(NovelType("悬疑", 80.dp, 14.sp, FontWeight.W500, Color(0xFFA5D63F), Color(0x1AA5D63F)))
    add(NovelType("都市", 100.dp, 20.sp, FontWeight.W500, Color(0xFFFF8D1A), Color(0x33FF8D1A)))
    add(NovelType("校园", 136.dp, 24.sp, FontWeight.W600, Color(0xFF2A82E4), Color(0x1A2A82E4)))
    add(NovelType("言情", 80.dp, 16.sp, FontWeight.W500, Color(0xFF43CF7C), Color(0x1A43CF7C)))
    add(NovelType("游戏", 80.dp, 16.sp, FontWeight.W500, Color(0xFF7948EA), Color(0x1A7948EA)))
    add(NovelType("历史", 60.dp, 14.sp, FontWeight.W500, Color(0xFFE33C64), Color(0x1AE33C64)))
    add(NovelType("武侠", 136.dp, 24.sp, FontWeight.W600, Color(0xFFAC33C1), Color(0x1AAC33C1)))
}
