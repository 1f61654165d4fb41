package com.mellavel.wukongfreenovel.module.search

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mellavel.wukongfreenovel.BR
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.data.bean.NovelWrap
import com.mellavel.wukongfreenovel.data.bean.QueryHistory
import com.mellavel.wukongfreenovel.databinding.FragmentSearchBinding
import com.mellavel.wukongfreenovel.module.base.MYBaseFragment
import com.mellavel.wukongfreenovel.module.read.ReadActivity
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import org.koin.android.viewmodel.ext.android.viewModel

class SearchFragment : MYBaseFragment<FragmentSearchBinding, SearchViewModel>() {

    override val mViewModel: SearchViewModel by viewModel()

    companion object {
        const val defaultIndex = 0
    }

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.also {
            it.page = this
            it.viewModel = mViewModel
            it.lifecycleOwner = this
        }

        // 初始化历史列表
        mViewBinding.rvHistory.layoutManager = GridLayoutManager(requireContext(), 2)
        // Two-column history grid; tapping an entry with a non-empty name fills the keyword and
        // runs a search.
        mViewBinding.rvHistory.adapter = object : CommonAdapter<QueryHistory>(
            ListHelper.getSimpleItemCallback(),
            BR.item,
            onItemClickListener = { _, item, _ ->
                val keyword = item.name
                if (keyword.isNotEmpty()) {
                    // The keyword must be set before performSearch, which reads
                    // searchKeyword.value to build the query.
                    mViewModel.searchKeyword.apply {
                        value = keyword
                        // 设置输入框光标到末尾（可选）
                        mViewBinding.etSearch.text?.let { it1 -> mViewBinding.etSearch.setSelection(it1.length) }
                    }
                    performSearch()
                }
            }
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_query_history
        }
        mViewModel.historyList.observe(requireActivity()) {
            (mViewBinding.rvHistory.adapter as CommonAdapter<QueryHistory>).submitList(it)
        }
        mViewModel.loadQueryHistory()

        // 初始化搜索列表
        mViewBinding.rvSearch.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvSearch.adapter = object : CommonAdapter<NovelWrap>(
            ListHelper.getSimpleItemCallback(),
            BR.item,
            onItemClickListener = { _, item, _ ->
                mViewModel.setNovelData(item)

                val intent = Intent(requireContext(), ReadActivity::class.java)

                startActivity(intent)
            }
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_search_result
        }
        // Each posted list replaces the result rows, so an empty list clears them.
        mViewModel.searchResults.observe(requireActivity()) {
            (mViewBinding.rvSearch.adapter as CommonAdapter<NovelWrap>).submitList(it)
        }
        mViewBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The search key only hides the keyboard and consumes the event; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    v.hideKeyboard()
                    return true
                }

                return false
            }
        })
    }

    /**
     * Order matters: the query is built first, then saved to history, then the history panel is
     * hidden and the results panel shown.
     */
    fun performSearch() {
        // 使用搜索关键词或默认文本
        val keyword = mViewModel.searchKeyword.value ?: ""
        // A null keyword is treated as "", and "" falls back to the search_default string, so the
        // query is never empty.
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
