/*
 * Builds its view in code: a vertical RecyclerView whose adapter gets the list paired with the
 * entry of novelList whose first element equals the NOVEL_TYPE argument.
 */
package com.mellavel.wukongfreenovel.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.wukongfreenovel.data.list.novelList

/** A book-mall page: the catalogue's novels of the type in "NOVEL_TYPE"; a tap opens the detail page. */
class NovelListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = HomeNovelAdapter().apply {
                setOnItemClickListener { _, novel, _ -> DetailFragment.start(this@NovelListFragment, novel, null) }
                // With no arguments or no matching type the lookup yields null, and
                // submitList(null) leaves the page with no rows.
                submitList(novelList.firstOrNull { it.first == arguments?.getString("NOVEL_TYPE") }?.second)
            }
        }
}
