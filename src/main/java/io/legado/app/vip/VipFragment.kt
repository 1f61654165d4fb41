/*
 * Shows the membership purchase page. It gives the base fragment the item layout, binding variable
 * and views that it asks for, while the click handlers here toggle LiveData flags in VipViewModel.
 * On creation it styles the system bars and links the binding to the view model and to this page.
 * It also marks the window secure when secure mode is on. Paying goes ahead only once the
 * agreement box held in the view model is ticked.
 */
package io.legado.app.vip

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.util.ConnectionChecker
import io.legado.app.BR
import io.legado.app.R
import io.legado.app.databinding.FragmentVipBinding
import org.koin.android.viewmodel.ext.android.viewModel
import systembar.ActivityBarHelper

/**
 * 用于显示VIP页
 */
class VipFragment : AhzyVipFragment<FragmentVipBinding, VipViewModel>(),
    VipViewModel.ViewModelAction {

    companion object {
        /**
         * Opens the page with no extras, so this page takes no arguments.
         */
        fun start(from: Any) {
            // A null extras argument means the page is opened with no arguments.
            ActivityIntentBuilder(from).startFragment(VipFragment::class.java, null)
        }
    }
    
    // ================================================= ViewModel ================================================== //
    
    private val viewModel by viewModel<VipViewModel>()

    override fun getMViewModel() = viewModel
    
    // ================================================= UI ================================================== //
    
    // ---------------------------------------- DataBinding ---------------------------------------- //
    
    override fun getGoodItemLayoutId(): Int? {
        return R.layout.item_good
    }
    
    override fun getGoodItemBrId(): Int? {
        return BR.viewModel
    }
    
    // ---------------------------------------- UI ---------------------------------------- //
    
    // 价格列表不添加分隔装饰
    override fun addItemDecoration(vipGoodRecyclerView: RecyclerView) {
    }
    
    /**
     * The price list, protocol text and recheck link all come from the binding layout.
     */
    override fun getVipGoodRecyclerView(): RecyclerView? {
        return mViewBinding.priceRecyclerView
    }
    
    override fun getProtocolTextView(): TextView {
        return mViewBinding.protocol
    }
    
    override fun getRecheckVipTextView(): TextView {
        return mViewBinding.reCheckVip
    }
    
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        
        ActivityBarHelper.translucentBars(requireActivity())
        ActivityBarHelper.lightStatusBar(requireActivity())
        
        // Registers this page as the view model's action listener; the interface has no members
        // yet.
        mViewModel.setViewModelAction(this)
        
        // These three binding lines must run together. They let the layout read the view model's
        // LiveData, call page handlers such as onClickBack, and refresh bound views as that
        // LiveData changes.
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
        
        // The toolbar may be null, so the safe call skips the title change when it is absent.
        mToolBar?.setTitle("")
        
        // FLAG_SECURE blocks screenshots and screen recording of the whole host activity's window.
        if (ConnectionChecker.isSecureMode()) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        
        mViewBinding.composeView.setContent {
        }
    }
    
    override fun isSupportToolbar(): Boolean {
        return false
    }
    
    fun onClickBack() {
        onToolbarBackPress()
    }
    
    fun agreementOnSelect(view: View) {
        // The flag starts false, so the first tap ticks it. The safe call leaves a null value
        // null.
        mViewModel.agreementSelected.value = mViewModel.agreementSelected.value?.not()
    }
    
    // 开通会员
    override fun onClickPay(view: View) {
        // Comparing with true also rejects null. Without a tick, a toast asks the user to agree to
        // the membership service agreement.
        if (mViewModel.agreementSelected.value == true) {
            super.onClickPay(view)
        } else {
            Toast.makeText(requireContext(), "请点击选择同意会员服务协议", Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * 点击切换帮助区域的显示
     */
    fun onClickShowHelp(view: View) {
        // This flag starts true, so the first tap hides the help area.
        mViewModel.helpShow.value = mViewModel.helpShow.value?.not()
    }
    
}
