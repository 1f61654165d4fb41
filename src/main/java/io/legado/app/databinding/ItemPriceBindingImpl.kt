/*
 * Binds a GoodInfoWrap to a six-view price row: the good's name, two price texts, an optional
 * angle-copy label and a background that reflects the select flag. Setting the view model or
 * changing its select ObservableBoolean ORs a dirty bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes those bits and refreshes only the views they cover. Every read or
 * write of mDirtyFlags happens inside synchronized(this), so a bit set while a pass runs is kept
 * for the next pass.
 */
package io.legado.app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter

import databinding.bindPriceText

import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap

import io.legado.app.BR
import io.legado.app.R

import app.ui.BindingAdapters

open class ItemPriceBindingImpl : ItemPriceBinding {

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        @Nullable
        private val sViewsWithIds: SparseIntArray? = null
    }

    // views
    @NonNull
    private val mboundView0: android.widget.RelativeLayout
    @NonNull
    private val mboundView1: android.widget.LinearLayout
    @NonNull
    private val mboundView2: android.widget.TextView
    @NonNull
    private val mboundView3: android.widget.TextView
    @NonNull
    private val mboundView4: android.widget.TextView
    @NonNull
    private val mboundView5: android.widget.TextView

    // dirty bits: 0x1 viewModel.select, 0x2 viewModel, 0x4 invalidateAll
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))


    /**
     * The views come from mapBindings in layout index order 0 to 5. Their tags are cleared once
     * they are captured, the root is tagged with this binding, and invalidateAll schedules the
     * first full bind.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1) {
        this.mboundView0 = bindings.get(0) as android.widget.RelativeLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings.get(1) as android.widget.LinearLayout
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings.get(2) as android.widget.TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings.get(3) as android.widget.TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings.get(4) as android.widget.TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings.get(5) as android.widget.TextView
        this.mboundView5.setTag(null)


        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true while any bit is set, including the all-ones starting value before the first
     * pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows it was not
     * handled. A value of the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as GoodInfoWrap?)
        }else {
            variableSet = false
        }
            return variableSet
    }
    /**
     * Marks bit 0x2, which makes the next pass re-read goodInfo and reapply every view, not just
     * the background.
     */
    override fun setViewModel(viewModel: GoodInfoWrap?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0, the select flag registered in executeBindings, is observed; changes to
     * anything else report false and cause no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
        0 -> {
            return onChangeViewModelSelect(`object` as ObservableBoolean?, fieldId)
        }
        }
        return false
    }
    /**
     * Only a BR._all notification marks bit 0x1; returning true tells the base class that a rebind
     * is needed.
     */
    private fun onChangeViewModelSelect(viewModelSelect: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * The flags are copied and reset under the lock, so a change that arrives during this pass
     * sets fresh bits instead of being wiped out. Bits 0x8 and above are only set on the local
     * copy.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val originalPriceText: String?
        var priceText: String? = null
        var hasAngleCopy = false
        var viewModelSelect: ObservableBoolean? = null
        var background: Drawable? = null
        var showAngleCopy = false
        val viewModel: GoodInfoWrap? = mViewModel
        var goodName: String? = null
        var viewModelAngleCopy: String? = null
        var viewModelGoodInfo: GoodInfo? = null
        var viewModelOriginalPrice: Double? = null

        var selected = false
        // Example: if only the select flag changed, dirtyFlags is 0x1, so this block runs but the
        // 0x6 block does not, and only the background is reapplied. With 0x2 or 0x4 set, every
        // view is refreshed.
        if ((dirtyFlags and 0x7L) != 0L) {
            if ((dirtyFlags and 0x6L) != 0L) {

                    // read viewModel.goodInfo
                    viewModelGoodInfo = viewModel?.goodInfo

                    // With a null view model or goodInfo, the name, the original price and the
                    // angle copy stay null.
                    if (viewModelGoodInfo != null) {
                        // read viewModel.goodInfo.originalPrice
                        viewModelOriginalPrice = viewModelGoodInfo.originalPrice
                        // read viewModel.goodInfo.name
                        goodName = viewModelGoodInfo.name
                        // read viewModel.goodInfo.angleCopy
                        viewModelAngleCopy = viewModelGoodInfo.angleCopy
                    }


                    originalPriceText = viewModelOriginalPrice?.toString()
                    // read viewModel.goodInfo.angleCopy != null
                    hasAngleCopy = viewModelAngleCopy != null


                    // Bit 0x10 marks a non-null angle copy and 0x8 marks a null one; showAngleCopy
                    // checks 0x10 below.
                    if((dirtyFlags and 0x6L) != 0L) {
                        if(hasAngleCopy) {
                                dirtyFlags = dirtyFlags or 0x10L
                        } else {
                                dirtyFlags = dirtyFlags or 0x8L
                        }
                    }


                    // "\u00A5" + originalPrice + "\u5143"
                    priceText = "\u00A5" + originalPriceText
                    priceText += "\u5143"
                }


                viewModelSelect = viewModel?.select
            // Re-registering on each pass moves the listener onto the current view model's select
            // flag, so later changes come back through onFieldChange with id 0.
            updateRegistration(0, viewModelSelect)


            // A null select flag counts as not selected, so the unselect drawable is used.
            if (viewModelSelect != null) {
                // read viewModelSelect.get()
                    selected = viewModelSelect.get()
            }


            if((dirtyFlags and 0x7L) != 0L) {
                if(selected) {
                        dirtyFlags = dirtyFlags or 0x40L
                } else {
                        dirtyFlags = dirtyFlags or 0x20L
                }
            }

            // selected ? R.drawable.icon_vip_select : R.drawable.icon_vip_unselect
            background = AppCompatResources.getDrawable(mboundView1.getContext(), if (selected) R.drawable.icon_vip_select else R.drawable.icon_vip_unselect)
        }

        // Example: an angle copy that is non-null but empty gives false, and so does a null one.
        if ((dirtyFlags and 0x6L) != 0L) {
            // read viewModel.goodInfo.angleCopy != null && viewModel.goodInfo.angleCopy != ""
            showAngleCopy = hasAngleCopy && (dirtyFlags and 0x10L) != 0L && viewModelAngleCopy != ""
        }

        // The background is rebuilt on any dirty bit, because the select state can change on its
        // own.
        if ((dirtyFlags and 0x7L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView1, background)
        }
        // These views depend only on the view model, so a change to select alone leaves them
        // untouched. The visibility of mboundView5 follows showAngleCopy, with View.INVISIBLE
        // passed as the second argument.
        if ((dirtyFlags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, goodName)
            this.mboundView3.bindPriceText(viewModelGoodInfo)
            TextViewBindingAdapter.setText(this.mboundView4, priceText)
            TextViewBindingAdapter.setText(this.mboundView5, viewModelAngleCopy)
            BindingAdapters.setVisibleOrGone(this.mboundView5, View.INVISIBLE, showAngleCopy)
        }
    }
}
