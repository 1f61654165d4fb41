/*
 * Binds click listeners to the pay dialog's binding so that pressing either cancel or confirm just
 * dismisses the dialog passed in with it.
 */
package app.wxpay

import android.app.Dialog
import android.view.View
import com.welsalia.huifuwepay.databinding.HuifuPayDialogBinding

object DialogBindingAction : Function2<HuifuPayDialogBinding, Dialog, Unit> {
    override fun invoke(viewBinding: HuifuPayDialogBinding, dialog: Dialog) {
        viewBinding.onClickCancel = View.OnClickListener { dialog.dismiss() }

        viewBinding.onClickConfirm = View.OnClickListener {
            dialog.dismiss()
        }
    }
}
