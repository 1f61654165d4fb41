/*
 * Binds the VIP screen's views to a VipFragment page and a VipViewModel. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings then takes
 * and clears those bits, reads the six LiveData values, registers an observer for each by slot
 * number, and writes to the views whose inputs changed. Four views send clicks to page methods
 * through small reusable listener classes. Two pay-option views route clicks through
 * _internalCallbackOnClick to pick a pay channel on the view model. The constructor must end with
 * invalidateAll so that the first pass writes every bound view.
 */
package io.legado.app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welsalia.common.data.bean.PayChannel;
import com.welsalia.common.data.bean.User;
import com.welsalia.common.module.mine.vip.AhzyVipViewModel;

import app.ui.BindingAdapters;
import io.legado.app.BR;
import io.legado.app.R;
import io.legado.app.generated.callback.OnClickListener;
import io.legado.app.vip.VipFragment;
import io.legado.app.vip.VipViewModel;

public class FragmentVipBindingImpl extends FragmentVipBinding implements OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 16 to 18 of the bindings array. These views get no binding
     * expressions and are reached through fields of FragmentVipBinding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.priceRecyclerView, 16);
        sViewsWithIds.put(R.id.protocol, 17);
        sViewsWithIds.put(R.id.reCheckVip, 18);
    }

    /**
     * The four page listeners are created on first use and kept, so later rebinds only swap the
     * page they point at instead of allocating new objects.
     */
    private OnClickListenerImpl mPageOnClickPayAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageOnClickShowHelpAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageAgreementOnSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOnClickBackAndroidViewViewOnClickListener;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit set of pending changes, guarded by this. Starts as all ones until the constructor's
     * invalidateAll replaces it with the full-rebind bit 0x100.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final com.hjq.shape.layout.ShapeFrameLayout mboundView9;
    @NonNull
    private final com.hjq.shape.layout.ShapeFrameLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final com.hjq.shape.view.ShapeButton mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;

    public FragmentVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 19-slot array: slots 0 to 15 come from tagged views
        // and slots 16 to 18 from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the six observable slots, 0 to 5, that onFieldChange handles. Slots 8, 16,
        // 17 and 18 become the superclass fields, such as composeView.
        super(bindingComponent, root, 6
                , (androidx.compose.ui.platform.ComposeView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
        );
        this.composeView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.hjq.shape.layout.ShapeFrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.hjq.shape.view.ShapeButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.hjq.shape.layout.ShapeFrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        // executeBindings attaches mCallback1 to mboundView9 and mCallback2 to mboundView11.
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first pass; without it no view receives a value until some variable or
        // LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings contains
                // 0x100, so this single bit already forces every input to be recomputed.
                mDirtyFlags = 256L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so a caller can tell the variable is not part of this
        // layout.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((io.legado.app.vip.VipFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((io.legado.app.vip.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable io.legado.app.vip.VipFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x40 is tested only by the listener mask 0x140, so a new page re-binds the click
            // handlers and nothing else.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable io.legado.app.vip.VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every LiveData mask (0x181, 0x182, 0x184, 0x198, 0x1a0), so
            // swapping the view model re-reads and re-registers all six LiveData slots.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slots 3 and 5 both observe
        // viewModel.getOUser(), but slot 3 feeds bit 0x8 (name and VIP state) and slot 5 feeds bit
        // 0x20 (avatar).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHelpShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAgreementSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOPayChannel((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
            case 3 :
                return onChangeViewModelOUser((androidx.lifecycle.LiveData<com.welsalia.common.data.bean.User>) object, fieldId);
            case 4 :
                return onChangeViewModelExpireTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOUser1((androidx.lifecycle.LiveData<com.welsalia.common.data.bean.User>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHelpShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHelpShow, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true lets the base class schedule
        // a rebind for the bit just set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreementSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAgreementSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOPayChannel(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel> ViewModelOPayChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOUser(androidx.lifecycle.LiveData<com.welsalia.common.data.bean.User> ViewModelOUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpireTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelExpireTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOUser1(androidx.lifecycle.LiveData<com.welsalia.common.data.bean.User> ViewModelOUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipFragment page = mPage;
        VipViewModel viewModel = mViewModel;
        OnClickListenerImpl pageOnClickPay = null;
        OnClickListenerImpl1 pageOnClickShowHelp = null;
        OnClickListenerImpl2 pageAgreementOnSelect = null;
        OnClickListenerImpl3 pageOnClickBack = null;
        String avatarUrl = null;
        boolean vipStatus = false;
        boolean userIsNull = false;
        User user = null;
        boolean agreementSelected = false;
        Drawable vipIcon = null;
        int helpIconRotation = 0;
        boolean helpShow = false;
        Drawable aliPayIcon = null;
        Drawable wechatPayIcon = null;
        boolean isLogin = false;

        // When page is null the four listeners stay null, and the 0x140 block below hands null to
        // setDebouncedOnClick.
        if ((dirtyFlags & 0x140L) != 0 && page != null) {
            if (mPageOnClickPayAndroidViewViewOnClickListener == null) {
                mPageOnClickPayAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            pageOnClickPay = mPageOnClickPayAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickShowHelpAndroidViewViewOnClickListener == null) {
                mPageOnClickShowHelpAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            pageOnClickShowHelp = mPageOnClickShowHelpAndroidViewViewOnClickListener.setValue(page);
            if (mPageAgreementOnSelectAndroidViewViewOnClickListener == null) {
                mPageAgreementOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            pageAgreementOnSelect = mPageAgreementOnSelectAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            pageOnClickBack = mPageOnClickBackAndroidViewViewOnClickListener.setValue(page);
        }

        // 0x1bf holds every input bit except the page bit 0x40, so a page-only change skips all
        // LiveData work.
        if ((dirtyFlags & 0x1bfL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Boolean> viewModelHelpShow = null;
                if (viewModel != null) {
                    // read viewModel.helpShow
                    viewModelHelpShow = viewModel.getHelpShow();
                }
                // Moves the observer for slot 0 onto the current LiveData; passing null drops
                // observation for that slot.
                updateLiveDataRegistration(0, viewModelHelpShow);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.helpShow.getValue())
                helpShow = ViewDataBinding.safeUnbox(viewModelHelpShow != null ? viewModelHelpShow.getValue() : null);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (helpShow) {
                        // Bits from 0x200 upward are not inputs. They record the outcome of a
                        // condition for later steps of this same pass and live only in the local
                        // copy.
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // Example: helpShow true gives rotation 0 and false gives 180, so the arrow in
                // mboundView7 flips as the help view opens and closes.
                helpIconRotation = helpShow ? 0 : 180;
            }

            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Boolean> viewModelAgreementSelected = null;
                if (viewModel != null) {
                    // read viewModel.agreementSelected
                    viewModelAgreementSelected = viewModel.getAgreementSelected();
                }
                updateLiveDataRegistration(1, viewModelAgreementSelected);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agreementSelected.getValue())
                agreementSelected = ViewDataBinding.safeUnbox(viewModelAgreementSelected != null ? viewModelAgreementSelected.getValue() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (agreementSelected) {
                        // These bits decide which of agreementIconSelected or
                        // agreementIconUnselected is non-zero further down, so exactly one
                        // resource survives for mboundView15.
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }

            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<PayChannel> viewModelOPayChannel = null;
                if (viewModel != null) {
                    // read viewModel.oPayChannel
                    viewModelOPayChannel = viewModel.getOPayChannel();
                }
                updateLiveDataRegistration(2, viewModelOPayChannel);

                PayChannel payChannel = null;
                if (viewModelOPayChannel != null) {
                    // read viewModel.oPayChannel.getValue()
                    payChannel = viewModelOPayChannel.getValue();
                }

                // Enum identity checks: a null payChannel makes both flags false, and both pay
                // icons show pay_unselected.
                boolean alipayFlag = payChannel == PayChannel.ALIPAY;
                boolean wepayFlag = payChannel == PayChannel.WEPAY;
                if ((dirtyFlags & 0x184L) != 0) {
                    if (alipayFlag) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if (wepayFlag) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // Each drawable is resolved with the context of the ImageView that will show it:
                // mboundView12 for ALIPAY and mboundView10 for WEPAY.
                aliPayIcon = AppCompatResources.getDrawable(mboundView12.getContext(), alipayFlag ? R.drawable.pay_selected : R.drawable.pay_unselected);
                wechatPayIcon = AppCompatResources.getDrawable(mboundView10.getContext(), wepayFlag ? R.drawable.pay_selected : R.drawable.pay_unselected);
            }

            if ((dirtyFlags & 0x198L) != 0) {
                LiveData<User> viewModelOUser = null;
                if (viewModel != null) {
                    // read viewModel.oUser
                    viewModelOUser = viewModel.getOUser();
                }
                updateLiveDataRegistration(3, viewModelOUser);

                if (viewModelOUser != null) {
                    // read viewModel.oUser.getValue()
                    user = viewModelOUser.getValue();
                }

                // 0x1000 or 0x800 (user null or not) steers the status text, and 0x40000 or
                // 0x20000, set only under mask 0x188, steers the nickname.
                userIsNull = user == null;
                if ((dirtyFlags & 0x198L) != 0) {
                    if (userIsNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (userIsNull) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                if ((dirtyFlags & 0x188L) != 0) {
                    // With no user, vipStatus stays false and vipIcon becomes mine_no_vip, but
                    // isLogin false hides mboundView4 at the end of the pass.
                    isLogin = user != null;
                    if (user != null) {
                        // read (viewModel.oUser.getValue()).getMStatus()
                        vipStatus = user.getMStatus();
                    }
                    // Only a non-null user (0x800) can set 0x4000, the bit that later pulls in
                    // expireTime for the status text.
                    if ((dirtyFlags & 0x800L) != 0) {
                        if (vipStatus) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x188L) != 0) {
                        if (vipStatus) {
                            dirtyFlags |= 0x100000L;
                        }
                        else {
                            dirtyFlags |= 0x80000L;
                        }
                    }

                    vipIcon = AppCompatResources.getDrawable(mboundView4.getContext(), vipStatus ? R.drawable.mine_is_vip : R.drawable.mine_no_vip);
                }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<User> viewModelOUser1 = null;
                if (viewModel != null) {
                    // read viewModel.oUser
                    viewModelOUser1 = viewModel.getOUser();
                }
                // A separate slot lets an avatar change rebind only mboundView2. With no user,
                // avatarUrl stays null and loadImage still receives the ic_mine_avatar drawable.
                updateLiveDataRegistration(5, viewModelOUser1);

                User avatarUser = null;
                if (viewModelOUser1 != null) {
                    // read viewModel.oUser.getValue()
                    avatarUser = viewModelOUser1.getValue();
                }

                if (avatarUser != null) {
                    // read (viewModel.oUser.getValue()).getAvatarUrl()
                    avatarUrl = avatarUser.getAvatarUrl();
                }
            }
        }

        // The nickname is read only when the non-null branch bit 0x20000 was set, so a null user
        // never dereferences here.
        String nickName = (dirtyFlags & 0x20000L) != 0 && user != null ? user.getNickName() : null;
        int agreementIconSelected = (dirtyFlags & 0x1000000L) != 0 ? R.drawable.agreement_selected : 0;
        int agreementIconUnselected = (dirtyFlags & 0x800000L) != 0 ? R.drawable.agreement_unselected : 0;
        // Needed when only expireTime changed (bit 0x10): mask 0x198 recomputes user and sets
        // 0x800, but the 0x188 block that reads getMStatus was skipped, so vipStatus and 0x4000
        // are derived again here.
        if ((dirtyFlags & 0x800L) != 0) {
            if (user != null) {
                vipStatus = user.getMStatus();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (vipStatus) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (vipStatus) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }

        String userName = null;
        if ((dirtyFlags & 0x188L) != 0) {
            // A null user shows a fixed login prompt; otherwise the nickname read above is shown.
            userName = userIsNull ? "\u672a\u767b\u5f55" : nickName;
        }

        int agreementIcon = 0;
        if ((dirtyFlags & 0x182L) != 0) {
            // agreementSelected picks between the two resource ids chosen by bits 0x1000000 and
            // 0x800000; 0 means neither was chosen in this pass.
            agreementIcon = agreementSelected ? agreementIconSelected : agreementIconUnselected;
        }

        String vipStatusText = null;
        // expireTime is observed only while a logged-in user is a VIP; in other passes slot 4 is
        // left as it was.
        if ((dirtyFlags & 0x4000L) != 0) {
            LiveData<String> viewModelExpireTime = null;
            if (viewModel != null) {
                // read viewModel.expireTime
                viewModelExpireTime = viewModel.getExpireTime();
            }
            updateLiveDataRegistration(4, viewModelExpireTime);
            vipStatusText = "\u4f1a\u5458\u6743\u76ca\u6709\u6548\u81f3\uff1a" + (viewModelExpireTime != null ? viewModelExpireTime.getValue() : null);
        }
        // Three outcomes are traced through these two blocks: a VIP user keeps the expiry text, a
        // non-VIP user gets the fixed not-VIP text, and a null user has 0x800 clear, so the text
        // is null and then set to the login hint by the userIsNull check below.
        if ((dirtyFlags & 0x800L) != 0) {
            if (!vipStatus) {
                vipStatusText = "\u672a\u5f00\u901a\u4f1a\u5458";
            }
        }
        else {
            vipStatusText = null;
        }
        if ((dirtyFlags & 0x198L) != 0) {
            if (userIsNull) {
                vipStatusText = "\u70b9\u51fb\u5934\u50cf\u767b\u5f55";
            }
        }
        else {
            vipStatusText = null;
        }

        if ((dirtyFlags & 0x181L) != 0) {
            // setShow toggles the help ComposeView; the rotation call is guarded by an SDK check
            // on the build.
            BindingAdapters.setShow(this.composeView, helpShow);
            if(getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.mboundView7.setRotation(helpIconRotation);
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Four views use the debounced adapter, so quick repeated taps are filtered before
            // reaching the page methods.
            BindingAdapters.setDebouncedOnClick(this.mboundView1, pageOnClickBack);
            BindingAdapters.setDebouncedOnClick(this.mboundView13, pageOnClickPay);
            BindingAdapters.setDebouncedOnClick(this.mboundView14, pageAgreementOnSelect);
            BindingAdapters.setDebouncedOnClick(this.mboundView6, pageOnClickShowHelp);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, wechatPayIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, aliPayIcon);
        }
        // The two pay callbacks never change, so they are attached only on a full invalidation
        // (0x100).
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.mboundView11, mCallback2);
            BindingAdapters.setDebouncedOnClick(this.mboundView9, mCallback1);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            BindingAdapters.setImageDrawableFromRes(this.mboundView15, agreementIcon);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            BindingAdapters.loadImage(this.mboundView2, avatarUrl, AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_mine_avatar), null);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, userName);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, vipIcon);
            // The VIP badge is shown only when a user is present; its drawable is still set above,
            // so it is ready when shown.
            BindingAdapters.setShow(this.mboundView4, isLogin);
        }
        if ((dirtyFlags & 0x198L) != 0) {
            // Mask 0x198 includes the expireTime bit 0x10, so an expiry change alone updates this
            // text.
            TextViewBindingAdapter.setText(this.mboundView5, vipStatusText);
        }
    }

    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holds the page whose onClickPay receives the click. setValue returns null for a null
         * page, which leaves the view without a listener.
         */
        private io.legado.app.vip.VipFragment value;

        @Override
        public void onClick(View arg0) {

            value.onClickPay(arg0);
        }

        public OnClickListenerImpl setValue(io.legado.app.vip.VipFragment value) {

            this.value = value;
            return value == null ? null : this;
        }

    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        /**
         * Same pattern as OnClickListenerImpl, forwarding to the page's onClickShowHelp.
         */
        private io.legado.app.vip.VipFragment value;

        @Override
        public void onClick(View arg0) {

            value.onClickShowHelp(arg0);
        }

        public OnClickListenerImpl1 setValue(io.legado.app.vip.VipFragment value) {

            this.value = value;
            return value == null ? null : this;
        }

    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        /**
         * Same pattern, forwarding to the page's agreementOnSelect, which is bound to
         * mboundView14.
         */
        private io.legado.app.vip.VipFragment value;

        @Override
        public void onClick(View arg0) {

            value.agreementOnSelect(arg0);
        }

        public OnClickListenerImpl2 setValue(io.legado.app.vip.VipFragment value) {

            this.value = value;
            return value == null ? null : this;
        }

    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        /**
         * Same pattern, but onClickBack takes no view argument, so the clicked view is dropped.
         */
        private io.legado.app.vip.VipFragment value;

        @Override
        public void onClick(View arg0) {

            value.onClickBack();
        }

        public OnClickListenerImpl3 setValue(io.legado.app.vip.VipFragment value) {

            this.value = value;
            return value == null ? null : this;
        }

    }

    // Callback 1 selects WeChat Pay, callback 2 selects Alipay
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener objects built in the constructor. Clicks that
        // arrive before a view model is set do nothing.
        switch(sourceId) {
            case 2: {
                AhzyVipViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickSelectPayChannel(PayChannel.ALIPAY);
                }
                break;
            }
            case 1: {
                AhzyVipViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickSelectPayChannel(PayChannel.WEPAY);
                }
                break;
            }
        }
    }
}
