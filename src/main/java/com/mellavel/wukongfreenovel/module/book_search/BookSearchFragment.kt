/*
 * Hosts the book search screen: it hands the view model and itself to the data-binding layout,
 * turns the toolbar off with a blank title, draws the Compose search content into the layout's
 * compose view, and then calls showInterAdFragment with the search ad key.
 */
package com.mellavel.wukongfreenovel.module.book_search

import android.os.Bundle
import android.view.View
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.databinding.FragmentBookSearchBinding
import com.mellavel.wukongfreenovel.expansion.showInterAdFragment
import com.mellavel.wukongfreenovel.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

class BookSearchFragment : MYBaseFragment<FragmentBookSearchBinding, BookSearchViewModel>() {

    private val viewModel by viewModel<BookSearchViewModel>()

    override fun getMViewModel() = viewModel

    val composeViewModel by lazy { MyApplication.instance.composeViewModel }

    override fun isSupportToolbar() = false

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        // Binding to the view's lifecycle, not the fragment's, lets bound observable data refresh
        // the layout only while this view exists.
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        mToolBar?.apply {
            setTitle("")
        }

        mViewBinding.composeView.setContent {
            BookSearchContent(this)()
        }

        showInterAdFragment("inter_search_ad")
    }
}
