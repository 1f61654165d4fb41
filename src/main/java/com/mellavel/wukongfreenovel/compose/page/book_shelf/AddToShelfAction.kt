/*
 * Turns a zero-argument click callback into a call to collectNovel, capturing the novel, both view
 * models and the host activity when it is constructed.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.fragment.app.FragmentActivity

import com.mellavel.wukongfreenovel.compose.ComposeViewModel

import io.legado.app.ReadViewModel
import io.legado.app.data.bean.Novel

class AddToShelfAction(
    private val novel: Novel,
    private val model: ComposeViewModel,
    private val activity: FragmentActivity,
    private val readViewModel: ReadViewModel,
) : () -> Unit {
    override fun invoke() {
        collectNovel(novel, model, activity, readViewModel)
    }
}
