package com.mellavel.wukongfreenovel.module.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mellavel.wukongfreenovel.data.bean.NovelWrap
import com.mellavel.wukongfreenovel.data.bean.QueryHistory
import com.mellavel.wukongfreenovel.data.dao.MyDatabase
import com.mellavel.wukongfreenovel.module.base.MYBaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URL

class SearchViewModel(app: Application) : MYBaseViewModel(app) {

     // 搜索关键字
     val searchKeyword: MutableLiveData<String> = MutableLiveData("")

     // 历史记录
     val queryHistoryDao = MyDatabase.instance(app).queryHistoryDao()
     val historyList = MutableLiveData<List<QueryHistory>>()

     // 搜索结果
     val searchResults = MutableLiveData<List<NovelWrap>>()
     // 搜索 URL
     var searchUrl: String = ""

     fun loadQueryHistory() {
          execute {
               val data = queryHistoryDao.fetchBySortedByTimestamp() as MutableList<QueryHistory>
               historyList.postValue(data)
          }.done {}
     }

     // 保存搜索记录，成功后刷新历史列表
     fun saveQueryHistory(searchStr: String) {
          // Empty strings are never stored as history entries.
          if (searchStr.isNotEmpty()) {
               execute {
                    queryHistoryDao.insert(QueryHistory(name = searchStr, timestamp = System.currentTimeMillis()))
               }.onSuccess {
                    // The history list is reloaded only after the insert succeeds, so the grid
                    // picks up the new entry.
                    loadQueryHistory()
               }
          }
     }

     // 按关键字拼接搜索地址并加载结果
     fun fetchSearchResults(keywords: String) {
          // max=10 requests at most ten results for the keyword.
          searchUrl = "https://www.novelsearch.example/api/novel_1.php?name=$keywords&type=json&max=10"
          executeWithPageState {
               val json = URL(searchUrl).readText()
               // TypeToken keeps the List<NovelWrap> element type, which erasure would otherwise
               // lose when Gson parses the JSON array.
               val list: List<NovelWrap> = Gson().fromJson(json, object : TypeToken<List<NovelWrap>>() {}.type)
               searchResults.postValue(list)
          }.done {
               searchResults.postValue(emptyList())
          }
     }

}
