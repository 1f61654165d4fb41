/*
 * Stand-in for the dialog library com.rainy.dialog (not served here): a DialogFragment that
 * inflates a data-binding layout and hands the binding and the dialog to bindAction. Only the
 * members the app calls.
 */
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

class CommonBindDialog<VB : ViewDataBinding> : DialogFragment() {

    var layoutId: Int = 0

    var bindAction: ((VB, Dialog) -> Unit)? = null

    private var cancelOnTouchOutside = true

    fun cancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    fun cancelOnTouchOutside(cancel: Boolean) {
        cancelOnTouchOutside = cancel
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext())
        val binding = DataBindingUtil.inflate<VB>(layoutInflater, layoutId, null, false)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        bindAction?.invoke(binding, dialog)
        return dialog
    }
}

/** Builds a dialog set up by [config]; show it with [CommonBindDialog.show]. */
fun <VB : ViewDataBinding> bindDialog(config: (CommonBindDialog<VB>) -> Unit): CommonBindDialog<VB> =
    CommonBindDialog<VB>().also(config)
