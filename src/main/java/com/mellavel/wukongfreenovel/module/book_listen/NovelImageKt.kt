/*
 * Draws a 90dp-wide book cover with a label band laid over its bottom edge. The image is loaded
 * from coverUrl through BasicAsyncImage at 90 by 120dp. The band holds a hot icon and the
 * randomInfo text in white. The band is the Box's second child, so it is drawn on top of the
 * image.
 */
package com.mellavel.wukongfreenovel.module.book_listen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

@Composable
fun NovelImage(
    fragmentActivity: FragmentActivity,
    coverUrl: String,
    randomInfo: String,
) {
    Box(
        modifier = Modifier.width(90.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // This image is the Box's only unaligned child, so its 120dp height sets the Box's height
        // and the band's BottomCenter position.
        BasicAsyncImage(fragmentActivity, coverUrl, DpSize(90.dp, 120.dp))
        // Only the bottom corners are rounded, so the band's top edge stays straight where it
        // crosses the image.
        Row(
            modifier = fillMaxWidthModifier.align(Alignment.BottomCenter)
                .background(
                    color = AppColors.ThemeColor14,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 8.dp,
                        bottomEnd = 8.dp
                    )
                )
                .padding(horizontal = 0.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 5dp spacer plus the row's 3dp spacing puts the icon 8dp in from the left edge.
            Spacer(modifier = Modifier.width(5.dp))
            Image(painter = painterResource(id = R.drawable.ic_hot), contentDescription = null)
            // Setting lineHeight equal to the 11sp font size keeps the band no taller than the
            // text plus its 3dp vertical padding.
            Text(
                text = randomInfo,
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 11.sp
            )
        }
    }
}
