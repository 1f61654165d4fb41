/*
 * Sets up the pay dialog that WxPayManager shows: its layout, no cancelling by back or outside
 * touch, and DialogBindingAction for its button handlers.
 */
package app.wxpay

import com.mellavel.wukongfreenovel.R
import com.welsalia.huifuwepay.databinding.HuifuPayDialogBinding
import com.rainy.dialog.CommonBindDialog

object PayDialogConfig : Function1<CommonBindDialog<HuifuPayDialogBinding>, Unit> {
    override fun invoke(dialog: CommonBindDialog<HuifuPayDialogBinding>) {
        dialog.layoutId = R.layout.huifu_pay_dialog
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.bindAction = DialogBindingAction
    }
}
