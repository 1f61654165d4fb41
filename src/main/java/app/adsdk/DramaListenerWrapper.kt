/*
 * Passes the drama player's custom-view requests and page changes straight to the wrapped listener
 * and returns its view unchanged; other callbacks are not overridden here.
 */
package app.adsdk

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/**
 * Hands the drama player's events on to the page's listener.
 */
class DramaListenerWrapper(private val listener: IDJXDramaListener) : IDJXDramaListener() {

    override fun createCustomView(parent: ViewGroup?, info: Map<String, Any>?): View? =
        listener.createCustomView(parent, info)

    override fun onDJXPageChange(position: Int, info: Map<String, Any>?) {
        listener.onDJXPageChange(position, info)
    }
}
