package com.mellavel.wukongfreenovel.module.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory
import io.legado.app.data.bean.Novel
import com.mellavel.wukongfreenovel.module.base.MYBaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welsalia.common.util.ConnectionChecker
import java.net.URL
import java.net.URLEncoder
import org.litepal.LitePal

class SearchViewModel(app: Application) : MYBaseViewModel(app) {

     // 搜索关键字
     val searchKeyword: MutableLiveData<String> = MutableLiveData("")

     // 历史记录
     val historyList = MutableLiveData<List<SearchHistory>>()

     // 搜索结果
     val searchResults = MutableLiveData<List<Novel>>()
     // 搜索 URL
     var searchUrl: String = ""

     fun loadQueryHistory() {
          execute {
               // Newest first, as the app's search page lists them.
               val data = LitePal.findAll(SearchHistory::class.java).reversed()
               historyList.postValue(data)
          }.onError {}
     }

     // 保存搜索记录，成功后刷新历史列表
     fun saveQueryHistory(searchStr: String) {
          // Empty strings are never stored as history entries.
          if (searchStr.isNotEmpty()) {
               execute {
                    SearchHistory(searchStr, System.currentTimeMillis()).save()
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
          // The host is a setting (search_api_host); the name goes URL-encoded.
          val host = ConnectionChecker.getString("search_api_host") ?: "https://www.novelsearch.example"
          searchUrl = "$host/api/novel_1.php?name=${URLEncoder.encode(keywords, "UTF-8")}&type=json&max=10"
          executeWithPageState {
               val json = URL(searchUrl).readText()
               // TypeToken keeps the List<Novel> element type, which erasure would otherwise
               // lose when Gson parses the JSON array.
               val list: List<Novel> = Gson().fromJson(json, object : TypeToken<List<Novel>>() {}.type)
               searchResults.postValue(list)
          }.onError {
               searchResults.postValue(emptyList())
          }
     }

}
