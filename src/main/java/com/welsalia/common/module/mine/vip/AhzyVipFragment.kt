/*
 * Once the page's view exists, sets up the goods list, the agreement text and the refresh link,
 * taking the goods and the selection from the view model. Tapping a row selects that good.
 * onClickPay pays for the selected good on the chosen channel. After a successful payment,
 * recheckVip reads the VIP end time from the billing service and writes a VIP copy of the user
 * into the global user LiveData.
 */
package com.welsalia.common.module.mine.vip

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyLib
import com.welsalia.common.billing.BillingService
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.PayChannel
import toast.ToastHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The VIP page: lists the goods in the page's RecyclerView, pays the selected one through the
 * billing server and re-checks the VIP the paid orders give.
 */
abstract class AhzyVipFragment<VB : ViewDataBinding, VM : AhzyVipViewModel> : BaseVMFragment<VB, VM>() {

    abstract fun getGoodItemLayoutId(): Int?

    abstract fun getGoodItemBrId(): Int?

    abstract fun addItemDecoration(vipGoodRecyclerView: RecyclerView)

    abstract fun getVipGoodRecyclerView(): RecyclerView?

    abstract fun getProtocolTextView(): TextView

    abstract fun getRecheckVipTextView(): TextView

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        val layoutId = getGoodItemLayoutId()
        val brId = getGoodItemBrId()
        val list = getVipGoodRecyclerView()
        // A null item layout, BR id or list view leaves the list without an adapter.
        if (list != null && layoutId != null && brId != null) {
            list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(list)
            list.adapter = GoodAdapter(layoutId, brId)
        }
        getProtocolTextView().text = "我已阅读并同意《会员服务协议》"
        getRecheckVipTextView().text = "已支付未生效？点此刷新会员状态"
        getRecheckVipTextView().setOnClickListener { recheckVip() }
    }

    open fun onClickPay(view: View) {
        // With no selected good nothing is paid; with no chosen channel the payment falls back to
        // WEPAY.
        val good = getMViewModel().selectedGood ?: return
        val channel = getMViewModel().oPayChannel.value ?: PayChannel.WEPAY
        BillingService.pay(requireContext(), good, channel) { success, msg, _ ->
            if (success) recheckVip() else ToastHelper.show(requireContext(), msg)
        }
    }

    /** Puts the VIP the paid orders give on the signed-in user. */
    private fun recheckVip() {
        // until is read as epoch milliseconds. An end 30 days from now passes the check and sets
        // mStatus true, with expireTime as that day in yyyy-MM-dd form, which also makes
        // ConnectionChecker.isVip true.
        val user = AhzyLib.getUser(requireContext())
        val until = BillingService.vipUntil(requireContext())
        when {
            user == null -> ToastHelper.show(requireContext(), "未登录")
            // An order whose VIP has ended turns nothing on.
            until == null || until < System.currentTimeMillis() -> ToastHelper.show(requireContext(), "未开通会员")
            else -> AhzyGlobalLiveData.oAhzyUserLiveData.value =
                user.copy(mStatus = true, expireTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(until)))
        }
    }

    private inner class GoodAdapter(private val layoutId: Int, private val brId: Int) : RecyclerView.Adapter<GoodHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GoodHolder(DataBindingUtil.inflate(layoutInflater, layoutId, parent, false))

        override fun onBindViewHolder(holder: GoodHolder, position: Int) {
            // The adapter sends no change notice when the selection moves, so a row shows it only
            // through its binding of the wrap's select flag. executePendingBindings fills the row
            // now rather than on the next frame.
            val good = getMViewModel().goods[position]
            holder.binding.setVariable(brId, good)
            holder.binding.executePendingBindings()
            holder.itemView.setOnClickListener { getMViewModel().selectGood(good) }
        }

        /**
         * The goods list is fixed when the view model is built, so the count never changes.
         */
        override fun getItemCount() = getMViewModel().goods.size
    }

    private class GoodHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
