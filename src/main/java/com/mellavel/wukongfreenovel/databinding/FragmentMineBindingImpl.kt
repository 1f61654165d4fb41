/*
 * Binds the "mine" screen layout's 21 views to a MineFragment page and a MineViewModel, keeping
 * track of what changed through bit flags. Setters and LiveData callbacks OR bits into mDirtyFlags
 * under the object's lock and then request a rebind. executeBindings later takes those bits and
 * clears them. It reads the user and expiry LiveData, works out login and membership state, and
 * writes text, images, visibility and click listeners only for the sections whose masks match.
 * Clicks are handled by seven small listener classes, each holding the page passed to setValue,
 * and the binding reuses them across rebinds.
 */
package com.mellavel.wukongfreenovel.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ui.BindingAdapters
import com.mellavel.wukongfreenovel.BR
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.module.mine.MineFragment
import com.mellavel.wukongfreenovel.module.mine.MineViewModel
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.common.AhzyLib
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.MineLoginSuccessCallback
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.module.mine.privacylist.PrivacyListFragment
import com.welsalia.common.module.wechatlogin.LaunchWeChatLoginBlock
import com.welsalia.common.module.wechatlogin.LoginResultCallback
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.util.ConnectionChecker
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeButton
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import kotlinx.coroutines.flow.update
import toast.ToastHelper
import java.util.regex.Pattern

/**
 * The 2 passed to the superclass is the number of observed local fields, matching slots 0 (oUser)
 * and 1 (expireTime) in onFieldChange; os[20] is the view that sViewsWithIds maps from ll_item_1.
 */
class FragmentMineBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: kotlin.Array<out Any?>
) : FragmentMineBinding(component, view, 2, os[20] as FrameLayout) {
    /**
     * Low bits record what changed: 1 oUser, 2 expireTime, 4 page set, 8 view model set, 16 full
     * invalidation. Bits 32 and above are only ever set on executeBindings' local copy, to mark
     * which branch applies (user present or absent, member or not). The starting value -1 is
     * replaced by 16 when init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: FrameLayout

    private val mboundView1: LinearLayout

    private val mboundView10: TextView

    private val mboundView11: TextView

    private val mboundView12: TextView

    private val mboundView13: TextView

    private val mboundView14: Space

    private val mboundView15: LinearLayout

    private val mboundView16: TextView

    private val mboundView17: TextView

    private val mboundView18: TextView

    private val mboundView19: TextView

    private val mboundView2: QMUIRadiusImageView

    private val mboundView3: TextView

    private val mboundView4: ImageView

    /**
     * Listener instances are created on first use and kept, so a rebind re-points the same object
     * at the current page instead of allocating a new one.
     */
    private var mPageOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl4? = null

    private var mPageOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl3? = null

    private var mPageOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl6? = null

    private var mPageOnClickHistoryAndroidViewViewOnClickListener: OnClickListenerImpl5? = null

    private var mPageOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl2? = null

    private var mPageOnClickPrivacyListAndroidViewViewOnClickListener: OnClickListenerImpl? = null

    private var mPageOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

    private val mboundView5: TextView

    private val mboundView6: FrameLayout

    private val mboundView7: ShapeButton

    private val mboundView8: TextView

    private val mboundView9: ShapeLinearLayout

    /**
     * mapBindings walks the inflated tree into a 21-slot array: the layout's tagged views fill
     * slots 0 to 19, and ll_item_1 fills slot 20 through sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 21, sIncludes, sViewsWithIds))

    init {
        this.mboundView0 = os[0] as FrameLayout
        // Each bound view's tag is cleared once its reference is kept, so the tag mapBindings used
        // to find the view does not stay on it.
        this.mboundView0.setTag(null)
        this.mboundView1 = os[1] as LinearLayout
        this.mboundView1.setTag(null)
        this.mboundView10 = os[10] as TextView
        this.mboundView10.setTag(null)
        this.mboundView11 = os[11] as TextView
        this.mboundView11.setTag(null)
        this.mboundView12 = os[12] as TextView
        this.mboundView12.setTag(null)
        this.mboundView13 = os[13] as TextView
        this.mboundView13.setTag(null)
        this.mboundView14 = os[14] as Space
        this.mboundView14.setTag(null)
        this.mboundView15 = os[15] as LinearLayout
        this.mboundView15.setTag(null)
        this.mboundView16 = os[16] as TextView
        this.mboundView16.setTag(null)
        this.mboundView17 = os[17] as TextView
        this.mboundView17.setTag(null)
        this.mboundView18 = os[18] as TextView
        this.mboundView18.setTag(null)
        this.mboundView19 = os[19] as TextView
        this.mboundView19.setTag(null)
        this.mboundView2 = os[2] as QMUIRadiusImageView
        this.mboundView2.setTag(null)
        this.mboundView3 = os[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = os[4] as ImageView
        this.mboundView4.setTag(null)
        this.mboundView5 = os[5] as TextView
        this.mboundView5.setTag(null)
        this.mboundView6 = os[6] as FrameLayout
        this.mboundView6.setTag(null)
        this.mboundView7 = os[7] as ShapeButton
        this.mboundView7.setTag(null)
        this.mboundView8 = os[8] as TextView
        this.mboundView8.setTag(null)
        this.mboundView9 = os[9] as ShapeLinearLayout
        this.mboundView9.setTag(null)
        setRootTag(view)
        // Runs last, after every view field is assigned, so the first binding pass sees a fully
        // built object; bit 16 matches every section mask in executeBindings.
        invalidateAll()
    }

    /**
     * Reads under the same lock the setters and change callbacks use to write the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Overwrites rather than ORs: bit 16 alone is inside masks 20, 27 and 25, so the next pass
     * rewrites every section anyway. requestRebind is called outside the lock.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Only fieldId 0, the id a LiveData change reports, marks bit 2; returning true tells the
     * caller that a rebind is needed.
     */
    private fun onChangeViewModelExpireTime(liveData: LiveData<String>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same pattern as the expiry callback, but it marks bit 1, which masks 27 and 25 both test, so
     * a user change refreshes every user-derived view.
     */
    private fun onChangeViewModelOUser(liveData: MutableLiveData<User?>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for oUser, 1 for expireTime.
     * Unknown slots return false, and no rebind follows.
     */
    public override fun onFieldChange(localFieldId: Int, ref: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelOUser(ref as MutableLiveData<User?>, fieldId)
            1 -> return onChangeViewModelExpireTime(ref as LiveData<String>, fieldId)
        }
        return false
    }

    /**
     * Bit 4 is only inside mask 20, so a new page rebuilds the click listeners but leaves the user
     * text and images alone.
     */
    override fun setPage(page: MineFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Any other id returns false so the caller knows it was not consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.page == variableId) {
            setPage(variable as MineFragment?)
        } else {
            if (BR.viewModel != variableId) {
                return false
            }
            setViewModel(variable as MineViewModel?)
        }
        return true
    }

    /**
     * Bit 8 is inside masks 27 and 25 but not 20, so a new view model re-reads and re-observes the
     * user while the listeners stay as they are.
     */
    override fun setViewModel(viewModel: MineViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing together means a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var page = mPage
        var viewModel = mViewModel
        var pageOnClickPrivacyListListener: OnClickListenerImpl? = null
        var pageOnClickVipListener: OnClickListenerImpl1? = null
        var pageOnClickLoginListener: OnClickListenerImpl2? = null
        var pageOnClickContactListener: OnClickListenerImpl3? = null
        var pageOnClickAccountSettingListener: OnClickListenerImpl4? = null
        var pageOnClickHistoryListener: OnClickListenerImpl5? = null
        var pageOnClickFeedbackListener: OnClickListenerImpl6? = null
        // Mask 20 is 4 plus 16. With a null page the listener locals stay null, and null is what
        // setDebouncedOnClick receives below.
        if ((dirtyFlags and 20) != 0L && page != null) {
            // setValue returns the cached listener itself once it holds a non-null page, so the
            // same object is stored and bound.
            pageOnClickPrivacyListListener = (this.mPageOnClickPrivacyListAndroidViewViewOnClickListener
                ?: OnClickListenerImpl().also { this.mPageOnClickPrivacyListAndroidViewViewOnClickListener = it }).setValue(page)
            pageOnClickVipListener = (this.mPageOnClickVipAndroidViewViewOnClickListener
                ?: OnClickListenerImpl1().also { this.mPageOnClickVipAndroidViewViewOnClickListener = it }).setValue(page)
            pageOnClickLoginListener = (this.mPageOnClickLoginAndroidViewViewOnClickListener
                ?: OnClickListenerImpl2().also { this.mPageOnClickLoginAndroidViewViewOnClickListener = it }).setValue(page)
            pageOnClickContactListener = (this.mPageOnClickContactAndroidViewViewOnClickListener
                ?: OnClickListenerImpl3().also { this.mPageOnClickContactAndroidViewViewOnClickListener = it }).setValue(page)
            pageOnClickAccountSettingListener = (this.mPageOnClickAccountSettingAndroidViewViewOnClickListener
                ?: OnClickListenerImpl4().also { this.mPageOnClickAccountSettingAndroidViewViewOnClickListener = it }).setValue(page)
            pageOnClickHistoryListener = (this.mPageOnClickHistoryAndroidViewViewOnClickListener
                ?: OnClickListenerImpl5().also { this.mPageOnClickHistoryAndroidViewViewOnClickListener = it }).setValue(page)
            pageOnClickFeedbackListener = (this.mPageOnClickFeedbackAndroidViewViewOnClickListener
                ?: OnClickListenerImpl6().also { this.mPageOnClickFeedbackAndroidViewViewOnClickListener = it }).setValue(page)
        }
        var viewModelOUserValue: User? = null
        var viewModelIsOUserNull = false
        var isLoggedIn = false
        var isMember = false
        var isNotMember = false
        var viewModelOUserGetAvatarUrl: String? = null
        var vipDrawable: Drawable? = null
        // Mask 27 is 1, 2, 8 and 16: a change to the user, the expiry, the view model, or a full
        // invalidation re-reads the user.
        if ((dirtyFlags and 27) != 0L) {
            val viewModelOUser = if (viewModel != null) viewModel.oUser else null
            // Registers oUser in slot 0, in place of any earlier one, so later changes come back
            // through onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, viewModelOUser)
            viewModelOUserValue = if (viewModelOUser != null) viewModelOUser.getValue() else null
            viewModelIsOUserNull = viewModelOUserValue == null
            // Bits 64 and 32 record an absent or present user on the local copy; later sections
            // test bit 32 instead of checking for null again.
            if (viewModelIsOUserNull) {
                dirtyFlags = dirtyFlags or 64
            } else {
                dirtyFlags = dirtyFlags or 32
            }
            // Mask 25 is 1, 8 and 16. Having passed mask 27, it is false only when the expiry
            // alone changed (bit 2), which leaves the user-derived locals at their defaults and
            // skips the sections gated by 25.
            if ((dirtyFlags and 25) != 0L) {
                if (viewModelIsOUserNull) {
                    dirtyFlags = dirtyFlags or 1024
                } else {
                    dirtyFlags = dirtyFlags or 512
                }
            }
            if ((dirtyFlags and 25) != 0L) {
                isLoggedIn = viewModelOUserValue != null
                if (viewModelOUserValue != null) {
                    viewModelOUserGetAvatarUrl = viewModelOUserValue.avatarUrl
                    // mStatus is taken as membership; a logged-out user keeps isMember false.
                    isMember = viewModelOUserValue.mStatus
                } else {
                    viewModelOUserGetAvatarUrl = null
                }
                if ((dirtyFlags and 32) != 0L) {
                    if (isMember) {
                        dirtyFlags = dirtyFlags or 256
                    } else {
                        dirtyFlags = dirtyFlags or 128
                    }
                }
                if ((dirtyFlags and 25) != 0L) {
                    if (isMember) {
                        dirtyFlags = dirtyFlags or 4096
                    } else {
                        dirtyFlags = dirtyFlags or 2048
                    }
                }
                isNotMember = !isMember
                // A drawable is chosen even when logged out: isMember is false, so mine_no_vip is
                // loaded, though the badge is hidden below.
                vipDrawable = AppCompatResources.getDrawable(this.mboundView4.getContext(), if (isMember) R.drawable.mine_is_vip else R.drawable.mine_no_vip)
            }
        }
        // Bit 512 is set only when a user is present and mask 25 matched, so the nickname is read
        // only in that case.
        val nickName = if ((dirtyFlags and 512) != 0L && viewModelOUserValue != null) viewModelOUserValue.nickName else null
        // Bit 32 means a user is present. mStatus is re-read here, and the member bit 256 set
        // below gates reading the expiry text.
        if ((dirtyFlags and 32) != 0L) {
            if (viewModelOUserValue != null) {
                isMember = viewModelOUserValue.mStatus
            }
            if (isMember) {
                dirtyFlags = dirtyFlags or 256
            } else {
                dirtyFlags = dirtyFlags or 128
            }
            if ((dirtyFlags and 25) != 0L) {
                if (isMember) {
                    dirtyFlags = dirtyFlags or 4096
                } else {
                    dirtyFlags = dirtyFlags or 2048
                }
            }
        }
        // Example: with the view model just set (bit 8) and no user, mask 25 matches and the name
        // view shows "未登录".
        val userDirtyFlags = dirtyFlags and 25
        val userNameText: String? = if (userDirtyFlags != 0L) {
            if (viewModelIsOUserNull) "未登录" else nickName
        } else {
            null
        }
        var textOtherView: String? = null
        // The expiry LiveData is only read and observed in slot 1 while the user is a member (bit
        // 256); for other users slot 1 is not re-registered here.
        if ((dirtyFlags and 256) != 0L) {
            val viewModelExpireTime = if (viewModel != null) viewModel.expireTime else null
            updateLiveDataRegistration(1, viewModelExpireTime)
            textOtherView = "会员权益有效至：${if (viewModelExpireTime != null) viewModelExpireTime.getValue() else null}"
        }
        // Traced cases: a member keeps the expiry text; a non-member user gets "未开通会员"; with no
        // user, bit 32 is unset and the text is cleared, then replaced below.
        if ((dirtyFlags and 32) != 0L) {
            if (!isMember) {
                textOtherView = "未开通会员"
            }
        } else {
            textOtherView = null
        }
        // Mask 27 includes the expiry bit 2, so this line also updates when only expireTime
        // changes.
        val userOrExpireDirtyFlags = dirtyFlags and 27
        if (userOrExpireDirtyFlags != 0L) {
            if (viewModelIsOUserNull) {
                // An absent user overrides whatever was chosen above with the login prompt.
                textOtherView = "点击头像登录"
            }
        } else {
            textOtherView = null
        }
        // Connectivity is read only on a full invalidation (bit 16), so a later change in
        // connection state shows up only after invalidateAll runs again.
        if ((dirtyFlags and 16) != 0L) {
            BindingAdapters.setVisibleOrGone(this.mboundView1, View.INVISIBLE, ConnectionChecker.isConnected())
            BindingAdapters.setVisibleOrGone(this.mboundView6, View.INVISIBLE, ConnectionChecker.isConnected())
        }
        // One listener object serves several views: the privacy list on views 10, 13 and 19,
        // contact on 11 and 17, feedback on 12 and 18, and the VIP action on 6 and 7.
        if ((dirtyFlags and 20) != 0L) {
            BindingAdapters.setDebouncedOnClick(this.mboundView1, pageOnClickLoginListener)
            BindingAdapters.setDebouncedOnClick(this.mboundView10, pageOnClickPrivacyListListener)
            BindingAdapters.setDebouncedOnClick(this.mboundView11, pageOnClickContactListener)
            BindingAdapters.setDebouncedOnClick(this.mboundView12, pageOnClickFeedbackListener)
            BindingAdapters.setDebouncedOnClick(this.mboundView13, pageOnClickPrivacyListListener)
            BindingAdapters.setDebouncedOnClick(this.mboundView16, pageOnClickAccountSettingListener)
            BindingAdapters.setDebouncedOnClick(this.mboundView17, pageOnClickContactListener)
            BindingAdapters.setDebouncedOnClick(this.mboundView18, pageOnClickFeedbackListener)
            BindingAdapters.setDebouncedOnClick(this.mboundView19, pageOnClickPrivacyListListener)
            BindingAdapters.setDebouncedOnClick(this.mboundView6, pageOnClickVipListener)
            BindingAdapters.setDebouncedOnClick(this.mboundView7, pageOnClickVipListener)
            BindingAdapters.setDebouncedOnClick(this.mboundView9, pageOnClickHistoryListener)
        }
        // Login state shows views 14, 15 and the badge 4. View 7 follows isNotMember, which is
        // true when logged out as well, and view 8 shows only for members.
        if (userDirtyFlags != 0L) {
            BindingAdapters.setShow(this.mboundView14, isLoggedIn)
            BindingAdapters.setShow(this.mboundView15, isLoggedIn)
            // When logged out the URL is null and loadImage gets the bundled default avatar
            // drawable.
            BindingAdapters.loadImage(this.mboundView2, viewModelOUserGetAvatarUrl, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_mine_avatar), null)
            TextViewBindingAdapter.setText(this.mboundView3, userNameText)
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, vipDrawable);
            BindingAdapters.setShow(this.mboundView4, isLoggedIn)
            BindingAdapters.setShow(this.mboundView7, isNotMember)
            BindingAdapters.setShow(this.mboundView8, isMember)
        }
        if (userOrExpireDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, textOtherView)
        }
    }

    /**
     * Every listener class follows the same pattern. setValue stores the page and returns null for
     * a null page, so no listener is bound then; onClick uses !! on the page. This one switches
     * the shared view model to the history view.
     */
    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): FragmentMineBindingImpl.OnClickListenerImpl5? {
            this.value = value
            return if ((value == null)) null else this
        }

        override fun onClick(view: View) {
            val value = this.value!!
            val composeViewModel = value.composeViewModel
            // Shows the 书架 page, then its tab 1 (历史) and that tab's sub-tab 0, all on the
            // shared view model.
            composeViewModel.setMainTab(0)
            composeViewModel.bookshelfTabFlow.update { 1 }
            composeViewModel.historyTabFlow.update { 0 }
        }
    }

    /**
     * Opens FeedbackFragment through ActivityIntentBuilder, using the page as the launch source.
     */
    class OnClickListenerImpl6 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): FragmentMineBindingImpl.OnClickListenerImpl6? {
            this.value = value
            return if ((value == null)) null else this
        }

        override fun onClick(view: View) {
            val value = this.value!!
            ActivityIntentBuilder(value).startFragment(FeedbackFragment::class.java, null)
        }
    }

    /**
     * Opens PrivacyListFragment; the boolean extra personalized_recommendation is set to true
     * before the start call so it travels with the request.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): FragmentMineBindingImpl.OnClickListenerImpl? {
            this.value = value
            return if ((value == null)) null else this
        }

        override fun onClick(view: View) {
            val value = this.value!!
            val builder = ActivityIntentBuilder(value)
            builder.putExtra("personalized_recommendation", true)
            builder.startFragment(PrivacyListFragment::class.java, null)
        }
    }

    /**
     * Validates the configured contact address, then either opens the HTTP log screen on the
     * "test" channel or copies the address to the clipboard.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): FragmentMineBindingImpl.OnClickListenerImpl3? {
            this.value = value
            return if ((value == null)) null else this
        }

        override fun onClick(view: View) {
            val value = this.value!!
            // Validation runs only for a non-empty address; a null or empty one skips straight to
            // the channel check.
            val contactEmail: CharSequence? = value.mViewModel.contactEmail.value
            if (contactEmail != null && contactEmail.length != 0) {
                val configuredEmail = value.mViewModel.contactEmail.value
                var isValidEmail = false
                if (configuredEmail != null && configuredEmail.length != 0) {
                    try {
                        // Any exception thrown while compiling or matching is caught, and
                        // isValidEmail stays false.
                        isValidEmail = Pattern.compile("^[A-Za-z0-9]+([._\\-]*[a-z0-9])*@([a-z0-9]+[-a-z0-9]*[a-z0-9]+.){1,63}[a-z0-9]+$")
                            .matcher(configuredEmail).matches()
                    } catch (e: Exception) {
                        // a failed match counts as an invalid address
                    }
                }
                // A non-empty address that fails the pattern throws out of onClick, so nothing is
                // copied and no screen opens.
                if (!isValidEmail) {
                    throw IllegalArgumentException("邮箱地址配置有误")
                }
            }
            // The cast's result is not kept; it requires the application to implement
            // IAhzyParamsProvider, otherwise a ClassCastException is thrown here.
            value.requireActivity().application as IAhzyParamsProvider
            if (AhzyLib.getChannel(value.requireActivity().application) == "test") {
                ActivityIntentBuilder(value).startActivity(HttpLogActivity::class.java, null)
            } else {
                // The value is read again from the LiveData; a null value leaves the clipboard
                // untouched.
                val email = value.mViewModel.contactEmail.value
                if (email != null) {
                    val context = value.requireContext()
                    val clipboardManager = context.getSystemService("clipboard") as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("code", email))
                }
                // The toast shows whether or not an address was copied.
                ToastHelper.showToast(value, "已复制邮箱地址")
            }
        }
    }

    /**
     * Opens account settings only when AhzyLib returns a user for the context; otherwise it shows
     * a "未登录" warning.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): FragmentMineBindingImpl.OnClickListenerImpl4? {
            this.value = value
            return if ((value == null)) null else this
        }

        override fun onClick(view: View) {
            val value = this.value!!
            val context = value.requireContext()
            if (AhzyLib.getUser(context) == null) {
                ToastHelper.showWarning(value, "未登录")
            } else {
                ActivityIntentBuilder(value).startFragment(AccountSettingFragment::class.java, null)
            }
        }
    }

    /**
     * Starts the login activity only when logged out; when already logged in the click does
     * nothing.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): FragmentMineBindingImpl.OnClickListenerImpl2? {
            this.value = value
            return if ((value == null)) null else this
        }

        override fun onClick(view: View) {
            val value = this.value!!
            val context = value.requireContext()
            if (!AhzyLib.isLoggedIn(context)) {
                val loginTypeList = listOf(LoginChannel.WECHAT, LoginChannel.QQ, LoginChannel.HUAWEI)
                if (loginTypeList.isEmpty()) {
                    throw Exception("loginTypeList must not empty")
                }
                val builder = ActivityIntentBuilder(value)
                builder.requestCode = 1102
                val channelNames = ArrayList<String>(loginTypeList.size)
                for (channel in loginTypeList) {
                    channelNames.add(channel.name)
                }
                // The extra carries each channel's name as a string, in list order: WECHAT, QQ,
                // HUAWEI.
                builder.putExtra("login_channel_list", channelNames)
                builder.startActivity(WeChatLoginActivity::class.java, null)
            }
        }
    }

    /**
     * The same MineLoginSuccessCallback either runs at once for a logged-in user or is handed to
     * the login result handler to run after a login.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): FragmentMineBindingImpl.OnClickListenerImpl1? {
            this.value = value
            return if ((value == null)) null else this
        }

        override fun onClick(view: View) {
            val value = this.value!!
            val successCallback = MineLoginSuccessCallback(value)
            val context = value.requireContext()
            if (!AhzyLib.isLoggedIn(context)) {
                ToastHelper.showToast(value, "请登录后使用该功能~")
                val launchContext = value.requireContext()
                val childFragmentManager = value.childFragmentManager
                // headless fragment that receives the login activity result
                val fragment = Fragment()
                // commit() is asynchronous, so the fragment has not reached CREATED yet, and
                // registerForActivityResult below is still allowed, since it must be called before
                // that state.
                childFragmentManager.beginTransaction().add(fragment, "loginActivityResultFragment").commit()
                val launcher: ActivityResultLauncher<Intent> = fragment.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    LoginResultCallback(fragment, childFragmentManager, successCallback, null)
                )
                // launchWhenCreated holds the login launch until the fragment is created, so the
                // launcher is registered and attached before it is used.
                fragment.lifecycleScope.launchWhenCreated(LaunchWeChatLoginBlock(launcher, launchContext, null, null))
            } else {
                // Already logged in: the success path runs directly, with no fragment or activity
                // involved.
                successCallback.invoke()
            }
        }
    }

    companion object {
        /**
         * No included layouts are bound, so mapBindings gets null here.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * ll_item_1 has an id but no binding expression; mapping it to slot 20 lets the
         * constructor hand it to the superclass.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.ll_item_1, 20)
        }
    }
}
