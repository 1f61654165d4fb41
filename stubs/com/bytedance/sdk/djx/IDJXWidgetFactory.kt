/* Stand-in for the short-drama SDK's widget factory (see DJXSdk.kt). */
package com.bytedance.sdk.djx

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

interface IDJXWidgetFactory {

    /** The drama player: one drama, episode by episode. */
    fun createDramaDetail(params: DJXWidgetDramaDetailParams): IDJXWidget
}
