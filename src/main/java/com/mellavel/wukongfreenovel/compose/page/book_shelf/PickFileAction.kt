/*
 * Each tap launches the launcher with "text/plain" as its input. The result reaches the callback
 * registered with the launcher, not this class.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.geometry.Offset

class PickFileAction(private val pickFileLauncher: ActivityResultLauncher<String>) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        pickFileLauncher.launch("text/plain")
    }
}
