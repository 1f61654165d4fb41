/*
 * Binds one background-choice item: a FrameLayout root holding a rounded image view whose stroke
 * color depends on whether the view-model string contains the current value of a LiveData. Each
 * setter stores its variable, sets its dirty bit under the object lock and requests a rebind.
 * executeBindings later snapshots and clears those bits and applies one of two color strings
 * through MainAdapterKt.bindIvStrokeColor. The LiveData is registered as observable slot 0, so its
 * updates reach onFieldChange and set the same bit as setCurrentBg.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.legado.app.BR;
import io.legado.app.base.adapter.MainAdapterKt;

public class ItemBgBindingImpl extends ItemBgBinding  {

    /**
     * Both are null because the layout has no included layouts and no id-only views beyond those
     * in the bindings array.
     */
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

    public ItemBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: index 0 is the root FrameLayout and index 1 is the
        // image view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only by the current-background LiveData in
        // slot 0.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            );
        this.ivBg.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass colors the image even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0b100 is the full-refresh bit, 0b1 tracks currentBg and 0b10 tracks
                // viewModel; any of the three passes the 0b111 checks in executeBindings.
                mDirtyFlags = 0b100L;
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
        // Returns false for any id other than currentBg and viewModel, so the caller learns that
        // the variable does not belong to this layout.
        if (BR.currentBg == variableId) {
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

    public void setCurrentBg(@Nullable androidx.lifecycle.LiveData<java.lang.String> CurrentBg) {
        // Moves slot 0 to the new LiveData, replacing any previous one, so only the current
        // object's changes trigger rebinds.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) CurrentBg);
        this.mCurrentBg = CurrentBg;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.currentBg);
        super.requestRebind();
    }
    public void setViewModel(@Nullable java.lang.String ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0b10L;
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
        // Only a whole-object change (BR._all) sets bit 0b1. Returning true tells the base class a
        // rebind is needed; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> currentBg = mCurrentBg;
        java.lang.String viewModel = mViewModel;
        boolean contains = false;
        java.lang.String value1 = null;
        java.lang.String ivBgAndroidColorViewModelContainsCurrentBgValueB3000000Ji = null;

        // Example: viewModel "bg1,bg2" with currentBg holding "bg2" makes contains true and the
        // stroke "#B3000000". A null viewModel makes contains false and picks "#00000000".
        if ((dirtyFlags & 0b111L) != 0) {



            if (currentBg != null) {
                // read currentBg.getValue()
                value1 = currentBg.getValue();
            }


            // read viewModel.contains(currentBg.getValue())
            contains = viewModel != null?viewModel.contains(value1):false;
            if((dirtyFlags & 0b111L) != 0) {
                if(contains) {
                        dirtyFlags |= 0b10000L;
                }
                else {
                        dirtyFlags |= 0b1000L;
                }
            }


            // read viewModel.contains(currentBg.getValue()) ? 
            ivBgAndroidColorViewModelContainsCurrentBgValueB3000000Ji = contains ? "#B3000000" : "#00000000";
        }
        if ((dirtyFlags & 0b111L) != 0) {

            // This runs on every dirty pass, so the stroke is rewritten even when only one input
            // changed.
            MainAdapterKt.bindIvStrokeColor(this.ivBg, ivBgAndroidColorViewModelContainsCurrentBgValueB3000000Ji);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
