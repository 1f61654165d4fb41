/*
 * Main screen that hosts the tab fragments and a Compose bar shared by the bookshelf and
 * drama-favourites selection modes. On creation it loads liked styles, refreshes the novel feeds,
 * seeds the bookshelf once, and starts drama loading when the SDK reports ready. Tab indexes from
 * composeViewModel.mainTabFlow drive fragment transactions. The tap handlers signal data changes
 * by setting readViewModel.needUpdate, which a Compose effect turns into a database reload. The
 * manage-mode flags choose which bar shows and what Back does.
 */
package com.mellavel.wukongfreenovel.module.main

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.CategoryLoader
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.DramaHistoryCallback
import com.mellavel.wukongfreenovel.data.list.mainTabList
import com.mellavel.wukongfreenovel.data.list.novel.allNovelList
import com.mellavel.wukongfreenovel.data.list.novelList
import com.mellavel.wukongfreenovel.data.litepal.LikeType
import com.mellavel.wukongfreenovel.expansion.showInterAd
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.main.AhzyMainActivity
import com.bytedance.sdk.djx.DJXSdk
import io.legado.app.ReadViewModel
import io.legado.app.data.bean.Novel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.litepal.LitePal
import org.litepal.extension.find
import prefs.getBoolean
import prefs.putValue

class MainActivity : AhzyMainActivity() {

    private val mainViewModel by viewModel<MainViewModel>()

    /**
     * Taken from the application instance, so this state outlives the activity and is shared with
     * any code reading MyApplication.instance.
     */
    val composeViewModel: ComposeViewModel by lazy {
        MyApplication.instance.composeViewModel
    }

    val readViewModel: ReadViewModel by lazy {
        MyApplication.instance.readViewModelLazy.value
    }

    /**
     * Starts on the tab 1 fragment so the first mainTabFlow emission, forced to 1 below, finds
     * nothing to hide.
     */
    private var currentTabFragment: BaseVMFragment<*, *> = mainTabList[1].fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        mBinding.viewModel = mainViewModel
        mBinding.page = this
        mBinding.lifecycleOwner = this

        /**
         * 获取本地所有喜欢风格
         */
        composeViewModel.selectedTags.update { LitePal.findAll(LikeType::class.java)?.map { it.likeType } ?: emptyList() }
        /**每次启动都刷一次 */
        composeViewModel.refreshRandomNovels()
        composeViewModel.refreshRecommendedNovels()


        // Seeding runs only while the initBookShelf flag is unset and the Novel table is empty. If
        // rows already exist, the flag stays unwritten and the check repeats on the next launch.
        if (!getBoolean("initBookShelf", false)) { // 标志不存在时添加书架
            val collectedNovels = LitePal.findAll(Novel::class.java)
            if (collectedNovels == null || collectedNovels.isEmpty()) {
                // Example: with tags {A} and novelList [(A,[x,y]),(B,[z])], the pool is [x,y].
                // With no tags, every novel in allNovelList is eligible.
                val seedPool = if (composeViewModel.selectedTags.value.isEmpty()) {//如果没有选择风格，使用所有小说
                    allNovelList
                } else {//如果选择了风格
                    novelList.filter { (tag, _) -> tag in composeViewModel.selectedTags.value }//只保留选择的风格，再合并其小说
                        .flatMap { it.second }
                }
                // Takes at most 10 novels, each title once (one can stand in two types), fewer if
                // the pool is smaller. Setting durChapterTime to now makes them pass the
                // "durChapterTime > 0" filter and sort first under "durChapterTime desc".
                seedPool.distinctBy { it.title }.shuffled().take(10).forEach {
                    // collect makes the seeded rows match the shelf tab's collect=1 query.
                    it.collect = true
                    it.collected = true
                    it.durChapterTime = System.currentTimeMillis()
                    it.save()
                }
                // Written only after every save, so an exception while seeding leaves the flag
                // unset.
                putValue("initBookShelf", true) // 添加书架结束，写入标志
            }
        }

        // Observed with the activity as lifecycle owner. Each true value starts category loading,
        // favourite loading and a history request.
        MyApplication.shortDramaReady.observe(this) {
            if (it) {
                // Runs on IO in the view model's scope, so category loading is not cancelled when
                // this activity is destroyed.
                composeViewModel.viewModelScope.launch(Dispatchers.IO) {
                    CategoryLoader(composeViewModel).load()
                }
                composeViewModel.loadFavoriteDramas()
                DJXSdk.service().getDramaHistory(1, 100, DramaHistoryCallback(composeViewModel))//历史记录
            }
        }

        // The app-wide mainTabFlow keeps the last tab; a new main screen starts on 书城, the tab
        // currentTabFragment starts as.
        composeViewModel.setMainTab(1)
        // StateFlow collection delivers the current index first, so the initial tab is attached on
        // startup.
        lifecycleScope.launch {
            composeViewModel.mainTabFlow.collect { index ->
                /**切换前台方法 */
                val fragment = mainTabList[index].fragment
                val manager = supportFragmentManager
                val transaction = manager.beginTransaction()
                // Fragments are looked up by class name, so each tab needs a distinct fragment
                // class. On the first emission, index 1 is not yet added and equals
                // currentTabFragment, so it is only added.
                if (manager.findFragmentByTag(fragment.javaClass.name) != null) {
                    if (currentTabFragment != fragment) {
                        transaction.hide(currentTabFragment)
                    }
                    transaction.show(fragment)
                } else {
                    if (currentTabFragment != fragment) {
                        transaction.hide(currentTabFragment)
                    }
                    transaction.add(R.id.frame_layout, fragment, fragment.javaClass.name)
                }
                currentTabFragment = fragment
                // currentTabFragment is updated before the commit, so the next emission hides the
                // right fragment.
                transaction.commit()
                // showInterAd runs on every emission, including the initial one.
                showInterAd("inter_tab_ad")
            }
        }

        mBinding.composeView.setContent {

            val page = composeViewModel.mainTabFlow.collectAsState()
            val novelManageMode by composeViewModel.novelManageModeFlow.collectAsState()
            val dramaManageMode by composeViewModel.dramaManageModeFlow.collectAsState()
            val deleteSum = composeViewModel.selectedCountFlow.collectAsState()
            val bookshelfNovelList = composeViewModel.collectedNovelsFlow.collectAsState()
            val needUpdate by readViewModel.needUpdate.collectAsState()
            val dramaFavorList = composeViewModel.favoriteDramasFlow.collectAsState()
            val historyTabIndex = composeViewModel.historyTabFlow.collectAsState()
            val bookShelfTabIndex = composeViewModel.bookshelfTabFlow.collectAsState()

            // Keyed on needUpdate, the effect restarts on each change but acts only on true.
            // Resetting the flag to false lets the next true trigger it again.
            LaunchedEffect(needUpdate) {
                if (needUpdate) {
                    composeViewModel.loadFavoriteDramas()
                    DJXSdk.service().getDramaHistory(1, 100, DramaHistoryCallback(composeViewModel))
                    // Shelf tab 0 loads collected novels; other tabs load novels with a reading
                    // time; both are newest first. The reload is skipped when the current list
                    // equals the whole Novel table, but the flag is reset either way.
                    if (composeViewModel.bookshelfTabFlow.value == 0) {
                        if (composeViewModel.collectedNovelsFlow.value != LitePal.findAll(Novel::class.java)) {
                            composeViewModel.setCollectedNovels(LitePal.where("collect=?", "1").order("durChapterTime desc").find<Novel>())
                        }
                        readViewModel.setNeedUpdate(false)
                    } else {
                        if (composeViewModel.collectedNovelsFlow.value != LitePal.findAll(Novel::class.java)) {
                            composeViewModel.setCollectedNovels(LitePal.where("durChapterTime > ?", "0").order("durChapterTime desc").find<Novel>())
                        }
                        readViewModel.setNeedUpdate(false)
                    }
                }
            }

            // Each selection bar follows its own manage mode, and the tab bar shows only when
            // neither mode is on.
            AnimatedVisibility(dramaManageMode) {
                FavorDramaSelectionBarContent(
                    this@MainActivity,
                    deleteSum,
                    dramaFavorList
                ).run { SelectionBar() }
            }
            AnimatedVisibility(novelManageMode) {
                BookshelfSelectionBarContent(
                    bookshelfNovelList,
                    bookShelfTabIndex,
                    historyTabIndex,
                    this@MainActivity,
                    deleteSum
                )(this)
            }
            AnimatedVisibility(!novelManageMode && !dramaManageMode) {
                MainTabBarContent(this@MainActivity, page)
            }
        }
    }

    /**
     * Back first leaves novel manage mode, resetting the count and every flag. Otherwise it leaves
     * drama manage mode, and only then performs the default back action.
     */
    override fun onBackPressed() {
        if (composeViewModel.novelManageModeFlow.value) {
            composeViewModel.setSelectedCount(0)
            composeViewModel.setNovelManageMode(false)
            composeViewModel.collectedNovelsFlow.value.forEach {
                it.deleted = false
            }
        } else if (composeViewModel.dramaManageModeFlow.value) {
            composeViewModel.setDramaManageMode(false)
            composeViewModel.favoriteDramasFlow.value.forEach {
                it.selected = false
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun getViewModel(): BaseViewModel {
        return mainViewModel
    }
}
