/*
 * Holds the VIP page's goods, which one is selected and the chosen pay channel, and formats
 * prices.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.billing.BillingService
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel
import java.math.BigDecimal

open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    val oPayChannel = MutableLiveData(PayChannel.WEPAY)

    /** The goods the billing server offers; the first one starts selected. */
    val goods: List<GoodInfoWrap> = BillingService.goods(app).map { GoodInfoWrap(it) }
        .also { it.firstOrNull()?.select?.set(true) }

    /**
     * Null when the list is empty or nothing is selected.
     */
    val selectedGood: GoodInfo?
        get() = goods.firstOrNull { it.select.get() }?.goodInfo

    fun onClickSelectPayChannel(payChannel: PayChannel) {
        oPayChannel.value = payChannel
    }

    fun selectGood(good: GoodInfoWrap) {
        // Goods are compared by identity, so at most one stays selected. A wrap that is not in the
        // list clears all of them, and selectedGood becomes null.
        goods.forEach { it.select.set(it === good) }
    }

    companion object {
        /** The price paid, without trailing zeros; [withSymbol] puts ¥ before it. */
        fun formatPayPrice(goodInfo: GoodInfo, withSymbol: Boolean): String {
            // toPlainString keeps 30.0 as "30" instead of "3E+1". A price of 19.90 gives "19.9",
            // or "¥19.9" with the symbol.
            val price = BigDecimal.valueOf(goodInfo.price).stripTrailingZeros().toPlainString()
            return if (withSymbol) "¥$price" else price
        }
    }
}
