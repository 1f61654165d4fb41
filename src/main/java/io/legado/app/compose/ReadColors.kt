package io.legado.app.compose

import com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor08
import com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor10
import com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor14

/**
 * The reader's colours, taken from the app's theme: text #383838, accent #FF5733 (the wheel's
 * selected row), shadows black at 60%.
 */
val blackTextColor = ThemeColor08
val primaryColor = ThemeColor10
val shadowColor = ThemeColor14
