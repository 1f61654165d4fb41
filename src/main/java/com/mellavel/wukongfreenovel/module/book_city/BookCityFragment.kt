/*
 * Hosts the book city page as a fragment that has no toolbar. The view model comes from Koin, and
 * the fragment binds it, itself as page, and its view lifecycle into the layout binding. The
 * page's content is then drawn in a compose view. A companion accessor lets that content reach the
 * shared compose view model.
 */
package com.mellavel.wukongfreenovel.module.book_city

import android.os.Bundle
import android.view.View
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.databinding.FragmentBookCityBinding
import com.mellavel.wukongfreenovel.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

class BookCityFragment : MYBaseFragment<FragmentBookCityBinding, BookCityViewModel>() {

    /**
     * Returns false to the base class, and mToolBar is still accessed null-safely below.
     */
    override fun isSupportToolbar(): Boolean = false

    private val viewModel: BookCityViewModel by viewModel()

    override fun getMViewModel() = viewModel

    /**
     * Lazy, so MyApplication.instance is read only on first access.
     */
    private val composeViewModel: ComposeViewModel by lazy {
        MyApplication.instance.composeViewModel
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.apply {
            viewModel = getMViewModel()
            page = this@BookCityFragment
            // Binding observers follow the view's lifecycle, so they stop when the view is
            // destroyed even if the fragment lives on.
            lifecycleOwner = this@BookCityFragment.viewLifecycleOwner
        }
        mToolBar?.apply {
            setTitle("")

        }
        mViewBinding.composeView.setContent {
            BookCityContentLambda(this)()
        }
    }

    /**
     * Exposes the private composeViewModel to same-module composables that receive this fragment.
     */
    companion object {
        /** The shared compose view model, for the page's composables. */
        internal fun resolveComposeViewModel(fragment: BookCityFragment) = fragment.composeViewModel
    }
}
