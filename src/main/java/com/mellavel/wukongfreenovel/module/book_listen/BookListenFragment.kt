/*
 * Hosts the book-listen screen. It hands its Koin-injected BookListenViewModel to the base class.
 * It then binds that view model, itself and the view lifecycle owner into the layout binding, and
 * fills the binding's composeView with BookListenContent, passing itself so the composable can
 * reach the fragment.
 */
package com.mellavel.wukongfreenovel.module.book_listen

import android.os.Bundle
import android.view.View
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.databinding.FragmentBookListenBinding
import com.mellavel.wukongfreenovel.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

class BookListenFragment:MYBaseFragment<FragmentBookListenBinding, BookListenViewModel>() {

    private val viewModel by viewModel<BookListenViewModel>()

    override fun getMViewModel()= viewModel
    override fun isSupportToolbar() = false

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.viewModel = viewModel
        mViewBinding.page=this
        // Without a lifecycle owner the binding would not observe lifecycle-aware values, such as
        // LiveData, in its expressions.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mToolBar?.setTitle("")
        mViewBinding.composeView.setContent {
            BookListenContent(this)
        }
    }

    /**
     * Held as a Lazy; the compose view model is fetched only when value is first read.
     */
    val composeViewModel = lazy { MyApplication.instance.composeViewModel }
}
