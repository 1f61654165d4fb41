package app.ui

import android.view.View

// Ignores clicks that come within 500 ms of the last handled one
class DebouncedViewClickListener(
    private val callBack: View.OnClickListener
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Because lastClickTime starts at 0, the first click always passes; a click exactly 500 ms
        // after the last one is still dropped.
        if (currentTimeMillis - lastClickTime > 500) {
            lastClickTime = currentTimeMillis
            callBack.onClick(v)
        }
    }
}
