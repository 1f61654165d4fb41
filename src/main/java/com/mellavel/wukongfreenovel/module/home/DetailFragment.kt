package com.mellavel.wukongfreenovel.module.home

import android.os.Bundle
import com.mellavel.wukongfreenovel.data.bean.Novel
import com.mellavel.wukongfreenovel.databinding.FragmentDetailBinding
import com.mellavel.wukongfreenovel.module.base.MYBaseFragment
import com.welsalia.base.util.IntentStarter
import org.koin.android.viewmodel.ext.android.viewModel

class DetailFragment : MYBaseFragment<FragmentDetailBinding, DetailViewModel>() {

    companion object {
        const val defaultType = 0

        /**
         * Either argument may be null; the detail view model prefers a non-empty URL and falls
         * back to the novel's title.
         */
        fun start(any: MYBaseFragment<*, *>, novel: Novel?, url: String?) {
            val starter = IntentStarter.create(any)
            starter.withData("NOVEL_DATA", novel)
            starter.withData("NOVEL_URL", url)
            starter.startFragment(DetailFragment::class.java)
        }
    }

    private val viewModel by viewModel<DetailViewModel>()

    override val mViewModel: DetailViewModel
        get() = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }
}
