/*
 * Supplies the composable pieces of the reading menu: a round slider thumb and the A+ and A-
 * labels for a Row. Each is a mutable internal lambda, so code in the same module can swap in
 * another composable before the menu is composed. The file-level opt-in covers the experimental
 * SliderState type in the thumb's signature.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package io.legado.app.ui.book.read

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.compose.blackTextColor
import io.legado.app.compose.shadowColor

/**
 * The shadow modifier comes before background, so the white fill is drawn inside the clipped 24dp
 * circle that casts the shadow.
 */
public object ReadMenuComposables {
  /**
   * Round white slider thumb with a shadow.
   */
  internal var sliderThumb: @Composable (SliderState) -> Unit = { it: SliderState ->
    Box(
          modifier = Modifier.size(24.dp).shadow(elevation = 4.dp,
              shape = CircleShape, clip = true, ambientColor = shadowColor).background(color =
              Color.White, shape = CircleShape))
  }

  /**
   * The RowScope receiver means this label can only be invoked inside a Row.
   */
  internal var increaseFontLabel: @Composable RowScope.() -> Unit = {
    Text(text = "A+", color = blackTextColor, fontSize = 18.sp, fontWeight = FontWeight.W500)
  }

  /**
   * Uses the same colour, 18sp size and W500 weight as the increase label, so the pair stays
   * visually matched.
   */
  internal var decreaseFontLabel: @Composable RowScope.() -> Unit = {
    Text(text = "A-", color = blackTextColor, fontSize = 18.sp, fontWeight = FontWeight.W500)
  }
}
