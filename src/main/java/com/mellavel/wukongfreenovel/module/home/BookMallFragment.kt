/*
 * Shows the book mall as a row of tabs over a swipeable pager, with one page for each label in the
 * view model's list. The first page shows the recommendation feed in HomeFragment. Every other
 * page is a NovelListFragment that gets its label as an argument. Both the page count and the tab
 * titles come from the same array, so tabs and pages stay in step. onActivityCreated wires the
 * data binding, and onFragmentCreated builds the pager and styles the tab strip.
 */
package com.mellavel.wukongfreenovel.module.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.databinding.FragmentBookMallBinding
import com.mellavel.wukongfreenovel.module.base.MYBaseFragment
import com.mellavel.wukongfreenovel.widget.CustomTabSegment
import org.koin.android.viewmodel.ext.android.viewModel

class BookMallFragment : MYBaseFragment<FragmentBookMallBinding, BookMallViewModel>() {

    private val viewModel by viewModel<BookMallViewModel>()

    override fun getMViewModel(): BookMallViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this

    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Keeps up to three pages on each side of the current one alive. With eight labels, at
        // most seven pages exist at once, and pages further away are destroyed with their state
        // saved.
        mViewBinding.viewPager.offscreenPageLimit = 3
        // With this behaviour only the visible page reaches RESUMED, and pages beside it stop at
        // STARTED.
        mViewBinding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getCount(): Int {
                // The count is the array's length, eight at present, so adding a label adds a
                // page.
                return viewModel.novelTypes.size
            }

            // The first page is the recommendation feed, every other page lists novels of one type
            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    childFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader,
                        HomeFragment::class.java.name
                    )
                } else {
                    // The same index gives the tab title in getPageTitle, so page 3 gets label 3.
                    // Index 0 is never sent as an argument because that page is the feed.
                    val novelType = viewModel.novelTypes[position]
                    childFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader,
                        NovelListFragment::class.java.name
                    ).apply {
                        // The type is passed under the NOVEL_TYPE key and is set on the new
                        // fragment before the pager attaches it.
                        arguments = Bundle().apply { putString("NOVEL_TYPE", novelType) }
                    }
                }
            }

            override fun getPageTitle(position: Int): CharSequence {
                return viewModel.novelTypes[position]
            }
        }

        mViewBinding.tabLayout.indicatorDrawable = null
        mViewBinding.tabLayout.setSelectedColor(requireContext().getColor(R.color.black))
        mViewBinding.tabLayout.normalColor = requireContext().getColor(R.color.gray)
        mViewBinding.tabLayout.setTabTextSize(14)
        mViewBinding.tabLayout.setTabSelectTextSize(20)
        mViewBinding.tabLayout.scrollMode = CustomTabSegment.ScrollMode.Scroll
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)

        // Opens on page 0, the recommendation feed.
        mViewBinding.viewPager.currentItem = 0
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }
}
