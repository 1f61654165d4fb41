package app.ui

import android.widget.CompoundButton
import androidx.databinding.InverseBindingListener

// Reports every checked-state change to the two-way binding
class CheckedChangeBinder(
    private val changeListener: InverseBindingListener
) : CompoundButton.OnCheckedChangeListener {
    /**
     * The new state is not passed on; the binding reads it back from the button.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        changeListener.onChange()
    }
}
