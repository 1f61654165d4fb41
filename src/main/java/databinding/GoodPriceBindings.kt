/*
 * Binds a goods item's payable price into a TextView from a layout attribute, and leaves the
 * current text unchanged when the item is null.
 */
package databinding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

@BindingAdapter("bindGoodPayPrice")
fun TextView.bindPriceText(goodInfo: GoodInfo?) {
    goodInfo ?: return
    text = AhzyVipViewModel.formatPayPrice(goodInfo, false)
}
