/*
 * Builds the search page: the history grid and the result list each get an adapter, and each is
 * fed by observing a view model LiveData. A search starts from the keyboard's search key or from a
 * tap on a history entry. Both go through performSearch. It records the query, swaps the history
 * panel for the results panel and asks the view model to fetch results. The view model posts the
 * fetched list back to the results adapter through searchResults.
 */
package com.mellavel.wukongfreenovel.module.search

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mellavel.wukongfreenovel.BR
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory
import com.mellavel.wukongfreenovel.databinding.FragmentSearchBinding
import com.mellavel.wukongfreenovel.module.base.MYBaseFragment
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import io.legado.app.data.bean.Novel
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Pairs the search layout binding with SearchViewModel, which the base class exposes as
 * mViewBinding and mViewModel.
 */
class SearchFragment : MYBaseFragment<FragmentSearchBinding, SearchViewModel>() {

    override fun getMViewModel(): SearchViewModel = getViewModel()

    companion object {
        const val defaultIndex = 0
    }

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes page and viewModel available as layout variables; the lifecycle owner lets bound
        // LiveData such as searchKeyword refresh the views.
        mViewBinding.also {
            it.page = this
            it.viewModel = mViewModel
            it.lifecycleOwner = this
        }

        // 初始化历史列表
        mViewBinding.rvHistory.layoutManager = GridLayoutManager(requireContext(), 2)
        // A history entry holds a past query. Tapping a non-empty one puts it into searchKeyword
        // and runs the same search as the search key.
        mViewBinding.rvHistory.adapter = object : CommonAdapter<SearchHistory>(
            ListHelper.getSimpleItemCallback(),
            BR.item,
            onItemClickListener = { _, item, _ ->
                val keyword = item.searchValue
                if (keyword.isNotEmpty()) {
                    mViewModel.searchKeyword.apply {
                        value = keyword
                        // 设置输入框光标到末尾（可选）
                        mViewBinding.etSearch.text?.let { text -> mViewBinding.etSearch.setSelection(text.length) }
                    }
                    performSearch()
                }
            }
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_query_history
        }
        // Every successful saveQueryHistory reloads the history, so this observer refreshes the
        // grid after each search.
        mViewModel.historyList.observe(viewLifecycleOwner) {
            (mViewBinding.rvHistory.adapter as CommonAdapter<SearchHistory>).submitList(it)
        }
        // Fills the grid with stored history once the page is set up.
        mViewModel.loadQueryHistory()

        // 初始化搜索列表
        mViewBinding.rvSearch.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvSearch.adapter = object : CommonAdapter<Novel>(
            ListHelper.getSimpleItemCallback(),
            BR.item,
            onItemClickListener = { _, item, _ ->
                // The reader gets a novel built from the result's fields: the parsed result lacks
                // the novel's state fields.
                val novel = Novel(item.title, item.author, item.type, item.cover, item.url, item.intro)
                MyApplication.instance.composeViewModel.openNovel(requireActivity(), novel, false)
            }
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_search_result
        }
        // A failed fetch posts an empty list, which clears earlier results rather than leaving
        // them shown.
        mViewModel.searchResults.observe(viewLifecycleOwner) {
            (mViewBinding.rvSearch.adapter as CommonAdapter<Novel>).submitList(it)
        }
        mViewBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The search key searches, hides the keyboard and consumes the event; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                    // 隐藏键盘
                    v.hideKeyboard()
                    return true
                }

                return false
            }
        })
    }

    /**
     * Both the search key and history taps call this, so the query is always saved before the
     * panels swap and the fetch runs.
     */
    fun performSearch() {
        // 使用搜索关键词或默认文本
        val keyword = mViewModel.searchKeyword.value ?: ""
        // Only a truly empty keyword falls back to the default text. For example, "  " is neither
        // replaced nor trimmed, so it is saved and searched as typed.
        val query = keyword.ifEmpty {
           getString(io.legado.app.R.string.search_default)
        }

        // 保存搜索记录
        mViewModel.saveQueryHistory(query)

        // 切换显示
        mViewBinding.llHistory.visibility = View.GONE

        // 加载搜索结果
        mViewModel.fetchSearchResults(query)

        mViewBinding.flSearch.visibility = View.VISIBLE
    }
}

/**
 * Uses this view's window token, so it hides the keyboard only for the window that holds the view.
 * Flag 0 adds no hide condition.
 */
private fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
