package io.legado.app.utils

import androidx.fragment.app.Fragment
import toast.ToastHelper

/**
 * Shows a short toast on the UI thread, whatever thread calls it. The fragment must be attached.
 */
fun Fragment.toastOnUi(message: String) {
    val activity = requireActivity()
    activity.runOnUiThread { ToastHelper.show(activity, message) }
}
