/*
 * Binds one font-choice row. The row is marked selected when the current font value contains the
 * row's string, rows whose string contains "vip" get a fixed name colour, and every colour
 * switches between a dark and a light value. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits, then updates only the views whose inputs changed. Bit 1 is the current font, 2 dark
 * mode, 4 the row string and 8 a full invalidation, so every mask tested includes 8.
 */
package io.legado.app.databinding

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

import com.welsalia.common.util.ConnectionChecker
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout

import io.legado.app.BR

import app.ui.BindingAdapters

open class ItemFontSelectBindingImpl : ItemFontSelectBinding {
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds)
    )

    /**
     * The 1 given to the base constructor is the number of observed fields, matching the single
     * LiveData slot 0.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, 1,
        bindings.get(2) as TextView
    ) {
        this.mboundView0 = bindings.get(0) as FrameLayout
        // Each layout tag only serves mapBindings in finding its view, so it is cleared once the
        // view is taken.
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings.get(1) as QMUIRoundFrameLayout
        this.mboundView1.setTag(null)
        this.mboundView3 = bindings.get(3) as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings.get(4) as ImageView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings.get(5) as ImageView
        this.mboundView5.setTag(null)
        this.tvName.setTag(null)
        setRootTag(view)
        // Marks a full invalidation so the first executeBindings fills every view.
        invalidateAll()
    }

    /**
     * Any unflushed bit counts as pending, including the initial -1 left in place until the
     * constructor calls invalidateAll.
     */
    @Synchronized
    override fun hasPendingBindings(): Boolean {
        return mDirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 8 alone reaches every block in executeBindings.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Unknown variable ids return false so the caller knows the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        if (BR.isDarkMode == variableId) {
            setIsDarkMode(value as Boolean?)
        } else if (BR.currentFont == variableId) {
            setCurrentFont(value as LiveData<String?>?)
        } else if (BR.viewModel == variableId) {
            setViewModel(value as String?)
        } else {
            return false
        }
        return true
    }

    override fun setIsDarkMode(isDarkMode: Boolean?) {
        this.mIsDarkMode = isDarkMode
        synchronized(this) {
            mDirtyFlags = mDirtyFlags.or(2L)
        }
        notifyPropertyChanged(BR.isDarkMode)
        super.requestRebind()
    }

    override fun setCurrentFont(currentFont: LiveData<String?>?) {
        // Registers the LiveData in observer slot 0, so later value changes come back through
        // onFieldChange and mark bit 1.
        updateLiveDataRegistration(0, currentFont)
        this.mCurrentFont = currentFont
        synchronized(this) {
            mDirtyFlags = mDirtyFlags.or(1L)
        }
        notifyPropertyChanged(BR.currentFont)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: String?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags.or(4L)
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    private fun onChangeCurrentFont(currentFont: LiveData<String?>?, fieldId: Int): Boolean {
        // LiveData updates report BR._all, so a font change marks bit 1; returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(1L)
            }
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the only registered observable; any other slot is ignored.
            0 -> return onChangeCurrentFont(`object` as LiveData<String?>?, fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and cleared together under the lock, so a setter running meanwhile
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val isDarkMode = mIsDarkMode
        val currentFont = mCurrentFont
        val viewModel = mViewModel
        var strokeColor: String? = null
        val bgColor: String?
        val vipTipColor: String?
        if ((dirtyFlags and 0xaL) != 0L) {
            val darkMode = ViewDataBinding.safeUnbox(isDarkMode)
            if ((dirtyFlags and 0xaL) != 0L) {
                dirtyFlags = dirtyFlags or if (darkMode) 0x880L else 0x440L
            }
            if ((dirtyFlags and 0x10L) != 0L) {
                dirtyFlags = dirtyFlags or if (darkMode) 0x200L else 0x100L
            }
            if ((dirtyFlags and 0x2000L) != 0L) {
                dirtyFlags = dirtyFlags or if (darkMode) 0x8000L else 0x4000L
            }
            bgColor = if (darkMode) "#0AFFFFFF" else "#0A000000"
            vipTipColor = if (darkMode) "#40FFFFFF" else "#40000000"
        } else {
            bgColor = null
            vipTipColor = null
        }
        var isVip = false
        var vipTipVisible = false
        val isSelected: Boolean
        if ((dirtyFlags and 0xfL) != 0L) {
            val fontValue = currentFont?.value
            // This is a substring test, not an equality test: a current value of "fonts/a.ttf"
            // selects the row whose string is "a.ttf". A missing LiveData or a null value leaves
            // the row unselected.
            isSelected = fontValue?.contains(viewModel) ?: false
            if ((dirtyFlags and 0xfL) != 0L) {
                // Bit 0x2000 records a selected row, so the stroke-colour block below can see it.
                dirtyFlags = dirtyFlags or if (isSelected) 0x2000L else 0x1000L
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val vipFont = viewModel?.contains("vip") ?: false
                if ((dirtyFlags and 0xeL) != 0L) {
                    // Bit 0x10 records a non-vip row, which later picks the plain name colour.
                    dirtyFlags = dirtyFlags or if (vipFont) 0x20L else 0x10L
                }
                if ((dirtyFlags and 0xcL) != 0L) {
                    dirtyFlags = dirtyFlags or if (vipFont) 131072L else 65536L
                }
                // The hint shows only for vip rows while ConnectionChecker reports no connection.
                // It is re-evaluated only when the row string changes or on a full rebind, so a
                // connectivity change alone does not refresh it.
                if ((dirtyFlags and 0xcL) != 0L && vipFont) {
                    if (!ConnectionChecker.isConnected()) {
                        vipTipVisible = true
                    }
                }
                isVip = vipFont
            }
        } else {
            isSelected = false
        }
        var nameColor: String?
        val selectedStrokeColor: String?
        if ((dirtyFlags and 0x2010L) != 0L) {
            val darkMode = ViewDataBinding.safeUnbox(isDarkMode)
            if ((dirtyFlags and 0xaL) != 0L) {
                dirtyFlags = dirtyFlags or if (darkMode) 0x880L else 0x440L
            }
            if ((dirtyFlags and 0x10L) != 0L) {
                dirtyFlags = dirtyFlags or if (darkMode) 0x200L else 0x100L
            }
            if ((dirtyFlags and 0x2000L) != 0L) {
                dirtyFlags = dirtyFlags or if (darkMode) 0x8000L else 0x4000L
            }
            nameColor = if ((dirtyFlags and 0x10L) != 0L) {
                if (darkMode) "#99FFFFFF" else "#99000000"
            } else {
                null
            }
            selectedStrokeColor = if ((dirtyFlags and 0x2000L) != 0L) {
                if (darkMode) "#B3FFFFFF" else "#B3000000"
            } else {
                null
            }
        } else {
            selectedStrokeColor = null
            nameColor = null
        }
        // A vip row overrides the name colour. When neither dark mode nor the row string changed,
        // nameColor is null and is not applied below.
        if ((dirtyFlags and 0xeL) != 0L) {
            if (isVip) {
                nameColor = "#FFB6750A"
            }
        } else {
            nameColor = null
        }
        if ((dirtyFlags and 0xfL) != 0L) {
            // An unselected row gets a fully transparent stroke; a selected row gets the dark- or
            // light-dependent stroke computed above.
            strokeColor = if (!isSelected) "#00000000" else selectedStrokeColor
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            if (bgColor != null) {
                // The row background must be a QMUIRoundButtonDrawable, or this cast throws.
                val drawable = mboundView1.background as QMUIRoundButtonDrawable
                drawable.setColor(ColorStateList.valueOf(Color.parseColor(bgColor)))
            }
            BindingAdapters.setTextColorFromString(mboundView3, vipTipColor)
        }
        if ((dirtyFlags and 0xfL) != 0L) {
            if (strokeColor != null) {
                val drawable = mboundView1.background as QMUIRoundButtonDrawable
                val strokeColors = ColorStateList.valueOf(Color.parseColor(strokeColor))
                // keep the drawable's current stroke width, only the stroke colour changes
                val strokeWidth = drawable.strokeWidth
                drawable.setStrokeColors(strokeColors)
                drawable.setStroke(strokeWidth, strokeColors)
            }
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            // The hint text and its icon share one visibility flag.
            BindingAdapters.setShow(mboundView3, vipTipVisible)
            BindingAdapters.setShow(mboundView4, vipTipVisible)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // Mask 0xd covers the font, the row string and a full rebind, which are the inputs of
            // isSelected; dark mode alone leaves this view untouched.
            BindingAdapters.setShow(mboundView5, isSelected)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            BindingAdapters.setTextColorFromString(tvName, nameColor)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Starts with every bit set; the constructor replaces the value with 8 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: FrameLayout
    private val mboundView1: QMUIRoundFrameLayout
    private val mboundView3: TextView
    private val mboundView4: ImageView
    private val mboundView5: ImageView
}
