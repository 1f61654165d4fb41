/*
 * Feeds a ViewPager2 from a fixed fragment list: the page count is the list size, and page n shows
 * the fragment at index n, so the list order is the page order.
 */
package com.mellavel.wukongfreenovel.module.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2FragmentAdapter(fragmentActivity: FragmentActivity, fragmentList: ArrayList<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    val fragmentList: List<Fragment> = fragmentList

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
