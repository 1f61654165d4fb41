/*
 * Asks the drama service for the dramas of one category and hands the answer to
 * CategoryDramaCallback, which files them under that category.
 */
package com.mellavel.wukongfreenovel.compose

import com.bytedance.sdk.djx.DJXSdk

class CategoryDramaLoader(
    private val category: String,
    private val model: ComposeViewModel,
) {
    fun load() {
        DJXSdk.service().requestDramaByCategory(
            category,
            1,
            50,
            CategoryDramaCallback(
                model = model,
                category = category,
            )
        )
    }
}
