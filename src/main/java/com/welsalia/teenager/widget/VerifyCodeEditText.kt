/*
 * Makes an AppCompatEditText into a masked numeric code field capped at four characters. It
 * forwards the field's text-change events to one optional listener.
 */
package com.welsalia.teenager.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An input of a 4-digit code that reports each change of the code to onVerifyCodeChangedListener. */
class VerifyCodeEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    interface OnVerifyCodeChangedListener {
        fun beforeVerifyCodeChanged(s: Editable)
        fun onVerifyCodeChanged(s: Editable)
    }

    var onVerifyCodeChangedListener: OnVerifyCodeChangedListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // LengthFilter drops input beyond 4 characters, so listeners see at most 4; for example,
        // pasting 123456 arrives as 1234.
        filters = arrayOf(InputFilter.LengthFilter(4))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Passes the field's own Editable, still holding the old text at this point,
                // rather than s; a null text skips the call.
                text?.let { onVerifyCodeChangedListener?.beforeVerifyCodeChanged(it) }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                onVerifyCodeChangedListener?.onVerifyCodeChanged(s)
            }
        })
    }
}
