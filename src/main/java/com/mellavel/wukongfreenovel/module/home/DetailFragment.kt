/*
 * Shows the detail page for one novel. The static start method opens it through
 * ActivityIntentBuilder with only the novel's title and a URL as extras. Once the page is bound,
 * it gives its arguments to DetailViewModel, which decides whether to load by URL or by title.
 */
package com.mellavel.wukongfreenovel.module.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.legado.app.data.bean.Novel
import com.mellavel.wukongfreenovel.databinding.FragmentDetailBinding
import com.mellavel.wukongfreenovel.module.base.MYBaseFragment
import com.welsalia.base.util.ActivityIntentBuilder
import org.koin.android.viewmodel.ext.android.viewModel

class DetailFragment : MYBaseFragment<FragmentDetailBinding, DetailViewModel>() {

    companion object {
        const val defaultType = 0

        /**
         * Either argument may be null; the detail view model prefers a non-empty URL and falls
         * back to the novel's title (only the title travels in the arguments).
         */
        fun start(fragment: Fragment, novel: Novel?, url: String?) {
            // If both the novel and the URL are null, both extras are null and the detail page
            // fetches nothing.
            val starter = ActivityIntentBuilder(fragment)
            starter.putExtra("NOVEL_DATA", novel?.title)
            starter.putExtra("NOVEL_URL", url)
            starter.startFragment(DetailFragment::class.java, null)
        }
    }

    private val viewModel by viewModel<DetailViewModel>()

    override fun getMViewModel(): DetailViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        // Runs on each onActivityCreated, so each time the page is created again it starts a new
        // fetch.
        viewModel.onPauseBundle(arguments)
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }
}
