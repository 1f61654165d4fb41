/*
 * Starts the category request; CategoryListCallback takes the answer and loads each category.
 */
package com.mellavel.wukongfreenovel.compose

import com.bytedance.sdk.djx.DJXSdk

class CategoryLoader(private val model: ComposeViewModel) {
    fun load() {
        DJXSdk.service().requestDramaCategoryList(CategoryListCallback(model))
    }
}
