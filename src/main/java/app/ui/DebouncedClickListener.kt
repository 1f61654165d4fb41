package app.ui

import android.view.View

// Ignores clicks that come within 500 ms of the last handled one
class DebouncedClickListener(
    private val callBack: () -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click always passes; a click exactly 500 ms
        // later is still ignored.
        if (currentTimeMillis - lastClickTime > 500) {
            lastClickTime = currentTimeMillis
            callBack()
        }
    }
}
