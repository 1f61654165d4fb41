/*
 * Binds a background-choice item with a rounded image, a name label and a small icon, driven by
 * three variables: a dark-mode Boolean, a LiveData holding the current background and a view-model
 * string. Each setter sets its own dirty bit under the lock and requests a rebind. executeBindings
 * snapshots the bits, derives the colors and the icon visibility from substring checks on the
 * view-model string, and applies them through MainAdapterKt and ViewBindingAdapters. The LiveData
 * is observed in slot 0, and its changes arrive through onFieldChange.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ViewBindingAdapters;

import com.welsalia.common.util.ConnectionChecker;

import io.legado.app.BR;
import io.legado.app.base.adapter.MainAdapterKt;

public class ItemMoreBgBindingImpl extends ItemMoreBgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemMoreBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the root FrameLayout at 0, the image at 1, the name text at 2 and the icon
        // image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMoreBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by currentBg.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBg.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // A full refresh, so the first pass sets the stroke, the name color and the icon
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 is currentBg, 0x2 is isDarkMode, 0x4 is viewModel and 0x8 is a full
                // refresh. Mask 0xf means any input changed. Mask 0xc means the view model changed
                // or a full refresh was requested; only in those cases are the name color and icon
                // visibility recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isDarkMode == variableId) {
            setIsDarkMode((java.lang.Boolean) variable);
        }
        else if (BR.currentBg == variableId) {
            setCurrentBg((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsDarkMode(@Nullable java.lang.Boolean IsDarkMode) {
        this.mIsDarkMode = IsDarkMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDarkMode);
        super.requestRebind();
    }
    public void setCurrentBg(@Nullable androidx.lifecycle.LiveData<java.lang.String> CurrentBg) {
        // Moves slot 0 to the new LiveData, so only its updates mark bit 0x1.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) CurrentBg);
        this.mCurrentBg = CurrentBg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentBg);
        super.requestRebind();
    }
    public void setViewModel(@Nullable java.lang.String ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentBg((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentBg(androidx.lifecycle.LiveData<java.lang.String> CurrentBg, int fieldId) {
        // Only a whole-object change marks bit 0x1. Returning true tells the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes made during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDarkMode = mIsDarkMode;
        androidx.lifecycle.LiveData<java.lang.String> currentBg = mCurrentBg;
        java.lang.String viewModel = mViewModel;
        boolean contains = false;
        java.lang.String value1 = null;
        boolean viewModelContainsVip = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDarkMode = false;
        boolean mboundView3Visible = false;
        boolean viewModelContainsLanseXingQiu = false;
        boolean tvNameLightText = false;
        java.lang.String ivBgSelectedColor = null;
        java.lang.String ivBgStrokeColor = null;
        java.lang.String tvNameTextColor = null;

        if ((dirtyFlags & 0xfL) != 0) {



            if (currentBg != null) {
                // read currentBg.getValue()
                value1 = currentBg.getValue();
            }


            // read viewModel.contains(currentBg.getValue())
            contains = viewModel != null?viewModel.contains(value1):false;
            if((dirtyFlags & 0xfL) != 0) {
                if(contains) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The values derived from the view model are only computed here. A change to dark mode
            // or the current background alone skips this block and the matching apply step below.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contains("vip")
                    viewModelContainsVip = viewModel.contains("vip");
                    // read viewModel.contains("lansexingqiu")
                    viewModelContainsLanseXingQiu = viewModel.contains("lansexingqiu");
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelContainsVip) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelContainsLanseXingQiu) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Example: viewModel "vip_02" with ConnectionChecker.isVip() false shows the icon.
                // Once isVip() returns true, the icon is hidden on the next pass that includes bit
                // 0x4 or 0x8.
                mboundView3Visible = viewModelContainsVip && !ConnectionChecker.isVip();
            }
        }
        // 0x200 is set above only when contains is true, so the dark-mode color is computed only
        // for the selected item.
        if ((dirtyFlags & 0x200L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset dark mode picks "#B3000000".
            androidxDatabindingViewDataBindingSafeUnboxIsDarkMode = androidx.databinding.ViewDataBinding.safeUnbox(isDarkMode);
            if((dirtyFlags & 0x200L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDarkMode) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            ivBgSelectedColor = androidxDatabindingViewDataBindingSafeUnboxIsDarkMode ? "#B3FFFFFF" : "#B3000000";
        }
        // 0x40 means viewModel lacks "lansexingqiu"; only then is "yese" tested. Either substring
        // makes the name use the light text color.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                // read viewModel.contains("yese")
                tvNameLightText = viewModel.contains("yese");
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModelContainsLanseXingQiu) {
                tvNameLightText = true;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(tvNameLightText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: "bg_yese" sets tvNameLightText to true and gives "#CCFFFFFF"; "bg_plain"
            // gives "#CC000000".
            tvNameTextColor = tvNameLightText ? "#CCFFFFFF" : "#CC000000";
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Unselected items get "#00000000" whatever the dark mode; selected ones take the
            // color chosen from isDarkMode.
            ivBgStrokeColor = contains ? ivBgSelectedColor : "#00000000";
        }
        if ((dirtyFlags & 0xfL) != 0) {

            MainAdapterKt.bindIvStrokeColor(this.ivBg, ivBgStrokeColor);
        }
        // Applied only when bit 0x4 or 0x8 is set, matching the block that computed these values.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.setShow(this.mboundView3, mboundView3Visible);
            ViewBindingAdapters.setTextColorFromString(this.tvName, tvNameTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
