/*
 * Binds one product row from a GoodInfoWrap. The wrapper's select flag chooses between two colour
 * schemes, and its goodInfo supplies the name, the prices and two optional copy texts. Bit 1 marks
 * a change of the select ObservableBoolean, bit 2 a new view model and bit 4 a full invalidation,
 * so mask 7 means any change and mask 6 means the model changed or a full rebind. executeBindings
 * takes and clears the bits under the lock and re-registers select in slot 0. It then rewrites the
 * colours on any change, but the texts only when the model itself changed.
 */
package io.legado.app.databinding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

import io.legado.app.BR

import app.ui.BindingAdapters
import databinding.bindPriceText

open class ItemGoodBindingImpl : ItemGoodBinding {
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds)
    )

    /**
     * mapBindings returns the row's 10 views by binding position; the 1 passed to the base
     * constructor is the single observed field, select.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, 1) {
        this.mboundView0 = bindings.get(0) as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings.get(1) as QMUIRoundLinearLayout
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings.get(2) as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings.get(3) as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings.get(4) as TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings.get(5) as TextView
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings.get(6) as QMUIRoundFrameLayout
        this.mboundView6.setTag(null)
        this.mboundView7 = bindings.get(7) as TextView
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings.get(8) as QMUIRoundLinearLayout
        this.mboundView8.setTag(null)
        this.mboundView9 = bindings.get(9) as TextView
        this.mboundView9.setTag(null)
        setRootTag(view)
        // Bit 4 makes the first pass fill every view and apply the strike-through.
        invalidateAll()
    }

    @Synchronized
    override fun hasPendingBindings(): Boolean {
        return mDirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 alone reaches every block, because masks 7, 6 and 4 all include it.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (BR.viewModel == variableId) {
            // Any value that is neither a GoodInfoWrap nor null throws ClassCastException; other
            // ids return false.
            setViewModel(value as GoodInfoWrap?)
        } else {
            return false
        }
        return true
    }

    override fun setViewModel(viewModel: GoodInfoWrap?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags.or(2L)
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    private fun onChangeViewModelSelect(viewModelSelect: ObservableBoolean?, fieldId: Int): Boolean {
        // ObservableBoolean changes report BR._all, so a toggle marks bit 1, which recolours the
        // row without re-reading goodInfo.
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
            0 -> return onChangeViewModelSelect(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var productName: String? = null
        var originalPriceText: String? = null
        var angleCopy: String? = null
        var bottomCopy: String? = null
        var good: GoodInfo? = null
        var bottomCopyShow = false
        var angleCopyShow = false
        var badgeBgColor = 0
        var bottomTextColor = 0
        var priceTextColor = 0
        var strokeColor = 0
        var nameTextColor = 0
        var bgColor = 0
        if ((dirtyFlags and 7L) != 0L) {
            val viewModelSelect = viewModel?.select
            // Registering on every pass keeps slot 0 on the current wrapper's select. A null
            // wrapper or a null select leaves the row unselected.
            updateRegistration(0, viewModelSelect)
            val selected = viewModelSelect?.get() ?: false
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = dirtyFlags or if (selected) 21840L else 10920L
            }
            // Badge and bottom-text colours are constant; the rest follow selection. For example,
            // selected gives name text "#FFFA5151" on "#FFFFF7E6", and unselected gives
            // "#FF3D3D3D" on "#FFFFFFFF".
            badgeBgColor = Color.parseColor("#E64D2E")
            bottomTextColor = Color.parseColor("#FFFFFFFF")
            priceTextColor = Color.parseColor(if (selected) "#FFE64D2E" else "#FFBF7326")
            strokeColor = Color.parseColor(if (selected) "#FFFFDB94" else "#FFE5E5E5")
            nameTextColor = Color.parseColor(if (selected) "#FFFA5151" else "#FF3D3D3D")
            bgColor = Color.parseColor(if (selected) "#FFFFF7E6" else "#FFFFFFFF")
            // goodInfo is read only when the model changed, because toggling select never alters
            // the product texts.
            if ((dirtyFlags and 6L) != 0L) {
                good = viewModel?.goodInfo
                var originalPrice: Any? = null
                if (good != null) {
                    originalPrice = good.originalPrice
                    productName = good.name
                    angleCopy = good.angleCopy
                    bottomCopy = good.bottomCopy
                }
                // The price is interpolated with its string form, so 12.5 gives "原价：¥12.5", and a
                // missing good puts "null" after the sign.
                originalPriceText = "原价：¥$originalPrice"
                // Only an empty string hides a copy text: a null copy counts as non-empty, so its
                // view is shown with no text.
                val angleCopyEmpty = angleCopy?.isEmpty() ?: false
                val bottomCopyEmpty = bottomCopy?.isEmpty() ?: false
                bottomCopyShow = !bottomCopyEmpty
                angleCopyShow = !angleCopyEmpty
            }
        }
        if ((dirtyFlags and 7L) != 0L) {
            BindingAdapters.setQMUIBgColor(mboundView1, bgColor)
            // The background colour is set first, then the same drawable's stroke is recoloured;
            // mboundView1's background must be a QMUIRoundButtonDrawable, or the cast throws.
            val drawable = mboundView1.background as QMUIRoundButtonDrawable
            val strokeColors = ColorStateList.valueOf(strokeColor)
            // keep the drawable's current stroke width, only the stroke colour changes
            val strokeWidth = drawable.strokeWidth
            drawable.setStrokeColors(strokeColors)
            drawable.setStroke(strokeWidth, strokeColors)
            mboundView2.setTextColor(nameTextColor)
            mboundView3.setTextColor(priceTextColor)
            mboundView4.setTextColor(priceTextColor)
            BindingAdapters.setQMUIBgColor(mboundView6, badgeBgColor)
            mboundView7.setTextColor(bottomTextColor)
        }
        if ((dirtyFlags and 6L) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, productName)
            // bindPriceText receives the whole GoodInfo, which is null when the wrapper or its
            // goodInfo is null.
            mboundView4.bindPriceText(good)
            TextViewBindingAdapter.setText(mboundView5, originalPriceText)
            TextViewBindingAdapter.setText(mboundView7, bottomCopy)
            BindingAdapters.setShow(mboundView7, bottomCopyShow)
            BindingAdapters.setShow(mboundView8, angleCopyShow)
            TextViewBindingAdapter.setText(mboundView9, angleCopy)
        }
        // Runs only on a full invalidation, because the flag lives on the view's paint and
        // persists across later passes.
        if ((dirtyFlags and 4L) != 0L) {
            // strike-through for the original price
            mboundView5.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 4.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: FrameLayout
    private val mboundView1: QMUIRoundLinearLayout
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: TextView
    private val mboundView5: TextView
    private val mboundView6: QMUIRoundFrameLayout
    private val mboundView7: TextView
    private val mboundView8: QMUIRoundLinearLayout
    private val mboundView9: TextView
}
