package toast

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastHelper {

    fun show(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(fragment: Fragment, msg: String) = show(fragment.requireContext(), msg)

    fun showWarning(fragment: Fragment, msg: String) = show(fragment.requireContext(), msg)
}
