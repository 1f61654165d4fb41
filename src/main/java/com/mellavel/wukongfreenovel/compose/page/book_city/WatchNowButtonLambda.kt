/*
 * Draws the inside of a watch-now button row: a play icon, a 5dp gap, then a white label at 14sp
 * and medium weight.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.R

object WatchNowButtonLambda {

    @Composable
    operator fun invoke(scope: RowScope) {
        // A null content description leaves the icon out of accessibility announcements, and the
        // label text carries the meaning.
        Image(painterResource(id = R.drawable.ic_drama_play), contentDescription = null)
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = "立即观看",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500
        )
    }

}
