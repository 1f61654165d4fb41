/*
 * The short-drama stand-in's player (see DJXSdk.kt). It plays no video: it shows the drama's
 * title and the current episode, moves to the next episode, runs the unlock flow of a locked
 * episode through the configuration's unlock listener, and records the episode reached in the
 * service's history, as the real player does.
 */
package com.bytedance.sdk.djx

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockErrorStatus
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

internal class DJXDramaDetailWidget(
    private val params: DJXWidgetDramaDetailParams,
    private val service: DJXService
) : IDJXWidget {

    internal val config = params.config
    private val drama = service.drama(params.id)
    private val total = drama?.total ?: 0

    /** The episode shown (from 1); a locked one waits for its unlock flow. */
    var episode by mutableIntStateOf(0)
        private set
    var favor by mutableStateOf(drama?.isFavor == true)
        private set
    private val unlocked = mutableStateListOf<Int>()

    /** The locked episode whose unlock flow is under way, 0 for none. */
    private var pending = 0
    private var continuity = false

    override val fragment: Fragment by lazy { DJXDramaDetailFragment().also { it.widget = this } }

    fun locked(index: Int) = index > config.freeSet && index !in unlocked

    fun info(): Map<String, Any> =
        mapOf("drama_id" to params.id, "title" to (drama?.title ?: ""), "index" to episode, "total" to total)

    /** Shows the first episode once the page is up. */
    fun start() {
        if (episode == 0 && total > 0) moveTo(params.index.coerceIn(1, total), false)
    }

    fun next() = moveTo(episode + 1, true)

    override fun setCurrentDramaIndex(index: Int) {
        end(UnlockErrorStatus.CANCELLED)
        moveTo(index, true)
    }

    private fun moveTo(index: Int, pageChange: Boolean) {
        if (index !in 1..total || index == episode) return
        end(UnlockErrorStatus.CANCELLED)
        episode = index
        if (pageChange) config.listener?.onDJXPageChange(index - 1, info())
        if (locked(index)) unlock(index) else service.recordHistory(params.id, index)
    }

    private fun unlock(index: Int) {
        val listener = config.unlockListener ?: return
        val drama = drama ?: return
        pending = index
        val flowInfo = mapOf<String, Any?>("is_continuity_unlock" to continuity, "index" to index)
        listener.unlockFlowStart(drama, object : IDJXDramaUnlockListener.UnlockCallback {
            override fun onConfirm(unlockInfo: DJXDramaUnlockInfo) {
                if (pending != index) return
                if (unlockInfo.cancel) {
                    end(UnlockErrorStatus.CANCELLED)
                    return
                }
                listener.showCustomAd(drama, object : IDJXDramaUnlockListener.CustomAdCallback {
                    override fun onRewardVerify(result: DJXRewardAdResult) {
                        if (pending != index) return
                        if (!result.isVerify) {
                            end(UnlockErrorStatus.REWARD_NOT_VERIFIED)
                            return
                        }
                        pending = 0
                        unlocked.addAll(index until index + unlockInfo.lockSet.coerceAtLeast(1))
                        continuity = unlockInfo.unlockType == DJXUnlockModeType.UNLOCKTYPE_CONTINUES
                        if (episode == index) service.recordHistory(params.id, index)
                        listener.unlockFlowEnd(drama, null, flowInfo)
                    }

                    override fun onShow(adId: String) {
                        Log.d("DJXDramaDetail", "reward ad $adId shown for episode $index")
                    }
                })
            }
        }, flowInfo)
    }

    /** Ends the unlock flow under way, if any, without unlocking. */
    private fun end(status: UnlockErrorStatus) {
        if (pending == 0) return
        val index = pending
        pending = 0
        continuity = false
        config.unlockListener?.unlockFlowEnd(drama ?: return, status, mapOf("index" to index))
    }

    fun toggleFavor() {
        service.favorDrama(params.id, !favor, object : IDJXService.IDJXCallback {
            override fun onSuccess(result: Any?, others: DJXOthers?) {
                favor = result == true
            }

            override fun onError(error: DJXError) {
                Log.w("DJXDramaDetail", "favor failed: $error")
            }
        })
    }

    @Composable
    fun Content() {
        val view = LocalView.current
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (drama == null) {
                Text("暂无该短剧")
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (!config.hideBack) {
                        Text("返回", Modifier.clickable {
                            config.backListener?.onClick(view) ?: fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                        })
                    }
                    if (!config.hideTopInfo) Text(drama.title)
                }
                Text("第${episode}集")
                Text("共${total}集")
                Text(if (locked(episode)) "未解锁" else "播放中")
                if (!config.hideBottomInfo) Text(drama.desc)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (!config.hideFavor) Text(if (favor) "已追剧" else "追剧", Modifier.clickable { toggleFavor() })
                    if (episode < total) Text("下一集", Modifier.clickable { next() })
                }
            }
        }
    }
}

/** The player page; it shows nothing when the system re-creates it without its widget. */
class DJXDramaDetailFragment : Fragment() {

    internal var widget: DJXDramaDetailWidget? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val widget = widget ?: return root
        root.addView(ComposeView(inflater.context).apply { setContent { widget.Content() } })
        widget.config.listener?.createCustomView(root, widget.info())?.let(root::addView)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        widget?.start()
    }
}
