/*
 * Keeps the state the app's Compose screens read, as one StateFlow per item: novel lists, drama
 * lists, tab indexes, manage modes and a selection count. Collected novels come from LitePal,
 * random and recommended novels are drawn from the static novel lists filtered by the selected
 * tags, and favorite dramas arrive through a DJX SDK callback. Opening a novel first matches it
 * against a collected record, hands it to the app-wide ReadViewModel, then imports the book file
 * and starts ReadBookActivity.
 */
package com.mellavel.wukongfreenovel.compose

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.data.bean.MyDJXDrama
import com.mellavel.wukongfreenovel.data.list.novel.allNovelList
import com.mellavel.wukongfreenovel.data.list.novelList
import com.mellavel.wukongfreenovel.data.list.novelTypeList
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColorScheme
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import io.legado.app.ReadViewModel
import io.legado.app.data.bean.Novel
import io.legado.app.model.localBook.LocalBook
import io.legado.app.ui.book.read.ReadBookActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.litepal.LitePal
import prefs.getBoolean
import prefs.putValue

class ComposeViewModel(application: Application) : AndroidViewModel(application) {
    val excludedDramaTitles = listOf("狸猫换孙子", "暗影", "晚秋")

    val excludedCategories = listOf("二次元")

    /** The novel types the guide offers; the guide saves the ones selected here. */
    val novelTypes = novelTypeList

    val appColorSchemeStateFlow = MutableStateFlow(AppColorScheme())

    val httpClient: OkHttpClient = OkHttpClient()

    /**
     * Resolved on first access through ReadViewModelProvider, so this is the instance held by
     * MyApplication.readViewModelLazy, not one owned by this ViewModel.
     */
    val readViewModel by lazy(ReadViewModelProvider)

    private val _recommendedNovels = MutableStateFlow<List<Novel>>(emptyList())
    val recommendedNovelsFlow = _recommendedNovels

    private val _randomNovels = MutableStateFlow<List<Novel>>(emptyList())
    val randomNovelsFlow = _randomNovels

    private val _selectedTags = MutableStateFlow<List<String>>(emptyList())
    val selectedTags = _selectedTags

    private val _loadingFlag = MutableStateFlow(false)
    val loadingFlagFlow = _loadingFlag

    private val _dramaCategoryNames = MutableStateFlow<List<String>>(emptyList())
    val dramaCategoryNamesFlow = _dramaCategoryNames

    private val _dramaCategories = MutableStateFlow<Map<String, List<DJXDrama>>>(emptyMap())
    val dramaCategoriesFlow = _dramaCategories

    private val _favoriteDramas = MutableStateFlow<List<MyDJXDrama>>(emptyList())
    val favoriteDramasFlow = _favoriteDramas

    private val _dramaHistory = MutableStateFlow<List<DJXDrama>>(emptyList())
    val dramaHistoryFlow = _dramaHistory


    private val _selectedNovel = MutableStateFlow<Novel?>(null)
    val selectedNovelFlow = _selectedNovel


    private val _collectedNovels = MutableStateFlow<List<Novel>>(emptyList())
    val collectedNovelsFlow = _collectedNovels

    /**
     * The starting value is read from preferences, defaulting to true; setBookshelfListType writes
     * each change back under the same key.
     */
    private val _bookshelfListType = MutableStateFlow<Boolean>(
        application.getBoolean("bookshelfListType", true)
    )
    val bookshelfListStyleFlow = _bookshelfListType

    private val _novelManageMode = MutableStateFlow(false)
    val novelManageModeFlow = _novelManageMode


    private val _dramaManageMode = MutableStateFlow(false)
    val dramaManageModeFlow = _dramaManageMode

    /**
     * Nothing clamps this counter, so callers must keep increments, decrements and resets in step
     * with the real selection or it can drift, even below zero.
     */
    private val _selectedCount = MutableStateFlow(0)
    val selectedCountFlow = _selectedCount

    private val _bookCityTab = MutableStateFlow(0)
    val bookCityTabFlow = _bookCityTab

    private val _bookshelfTab = MutableStateFlow(0)
    val bookshelfTabFlow = _bookshelfTab

    private val _historyTab = MutableStateFlow(0)
    val historyTabFlow = _historyTab

    /**
     * The main tab starts at index 1, not 0.
     */
    private val _mainTab = MutableStateFlow(1)
    val mainTabFlow = _mainTab

    fun incrementSelectedCount() {
        _selectedCount.update { current ->
            current + 1
        }
    }

    fun decrementSelectedCount() {
        _selectedCount.update { current ->
            current - 1
        }
    }

    fun setSelectedCount(value: Int) {
        _selectedCount.update { current ->
            value
        }
    }

    /**
     * The LitePal query runs on the calling thread. Each row's stored collect value is copied into
     * collected, then rows are ordered by newest durChapterTime first; times 100, 300, 200 give
     * 300, 200, 100.
     */
    fun loadCollectedNovels() {
        val novels = LitePal.findAll(Novel::class.java).toList().map {
            it.collected = it.collect
            it
        }.sortedByDescending {
            it.durChapterTime
        }
        _collectedNovels.value = novels
    }

    fun loadFavoriteDramas() {
        // Asks only for page 1 with 100 items, so favorites beyond the first 100 are not loaded.
        DJXSdk.service().getFavorList(1, 100, object : IDJXService.IDJXCallback {
            // An error leaves the current favorite list unchanged.
            override fun onError(error: DJXError) {

            }

            override fun onSuccess(any: Any?, others: DJXOthers?) {
                // A null result becomes an empty list; each drama is wrapped in MyDJXDrama.
                val res = any as List<DJXDrama>?
                _favoriteDramas.value = res?.map { drama ->
                    MyDJXDrama(drama)
                } ?: emptyList()
            }
        })
    }

    fun setBookshelfListType(value: Boolean) {
        // The preference is written inside the update lambda, which may run again on a contended
        // retry; it writes the same value each time.
        _bookshelfListType.update {
            getApplication<Application>().putValue("bookshelfListType", value)
            value
        }
    }

    fun setCollectedNovels(novelList: List<Novel>) {
        _collectedNovels.update {
            novelList
        }
    }

    fun refreshRandomNovels() {
        _randomNovels.update {
            // With no tags selected every novel is a candidate. Otherwise the candidates are the
            // lists of all tag pairs whose key is selected; tags ["A"] over ("A",[n1,n2]) and
            // ("B",[n3]) give [n1,n2], so only 2 come back although 10 are asked for.
            val baseList = if (_selectedTags.value.isEmpty())
                allNovelList
            else
                novelList.filter { it.first in _selectedTags.value }.flatMap { it.second }
            baseList.shuffled().take(10)
        }
    }

    fun refreshRecommendedNovels() {
        // 随机取4本小说
        _recommendedNovels.update {
            val baseList = if (_selectedTags.value.isEmpty())
                allNovelList
            else
                novelList.filter { it.first in _selectedTags.value }.flatMap { it.second }
            baseList.shuffled().take(4)
        }
    }

    fun openNovel(fragmentActivity: FragmentActivity, novel: Novel, listen: Boolean) {
        // Collected rows are matched by title only, with collect stored as "1".
        val existingNovel = LitePal.where("title = ? AND collect = ?", novel.title, "1")
            .findFirst(Novel::class.java)
        readViewModel.run {
            // 如果小说已收藏,则将小说ID设置为收藏小说ID
            if (existingNovel != null) {
                // Adopting the stored id ties the reader to the collected record instead of a new
                // one.
                novel.id = existingNovel.id
                novel.collect = true
                novel.collected = true
                setNovel(novel)
            } else {

                novel.collect = false
                novel.collected = false
                setNovel(novel)
            }

        }

        // An empty cover sends the novel down the local-file path: novel.url is used directly as a
        // file path and imported on the calling thread, and the listen flag is not passed here.
        if (novel.cover.isEmpty()) {

            val intent = Intent(fragmentActivity, ReadBookActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            LocalBook.importFile(Uri.fromFile(File(novel.url)))
            intent.putExtra("bookUrl", novel.url)
            fragmentActivity.startActivity(intent)
        } else {
            // Otherwise the book is downloaded off the main thread; only after the callback gets
            // the file is it imported and the reader started, with the listen flag.
            viewModelScope.launch(Dispatchers.IO) {
                DocumentDownloader(novel.url, this@ComposeViewModel) { file ->
                    val intent = Intent(fragmentActivity, ReadBookActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    LocalBook.importFile(Uri.fromFile(file))
                    intent.putExtra("bookUrl", file.absolutePath)
                    intent.putExtra("listen", listen)
                    fragmentActivity.startActivity(intent)
                }.download()
            }
        }

    }

    /**
     * Implements Function0 so it can be passed straight to lazy().
     */
    private object ReadViewModelProvider :
        Function0<ReadViewModel> {
        override fun invoke(): ReadViewModel {
            return MyApplication.instance.readViewModelLazy.value
        }

    }

    fun setDramaManageMode(b: Boolean) {
        _dramaManageMode.update {
            b
        }
    }

    fun setNovelManageMode(b: Boolean) {
        _novelManageMode.update {
            b
        }
    }

    fun setBookCityTab(i: Int) {
        _bookCityTab.update {
            i
        }
    }

    fun setMainTab(i: Int) {
        _mainTab.update {
            i
        }
    }
}
