/*
 * Builds a listening-style novel screen. One randomly chosen category from novelList, with its
 * books shuffled, fills a featured card at the top. A second random category is handed to
 * BottomNovelListScope to fill a lazy list below. Each section's choice is held in remember blocks
 * keyed by a Boolean flag, so flipping that flag draws a new category and new random hot numbers.
 * Tapping a book calls saveCollectAndNavigate. It sets the book's collect flags from LitePal,
 * publishes the book through the view model's selectedNovelFlow, and only then starts
 * ComposeActivity on the "BookListen" route.
 */
package com.mellavel.wukongfreenovel.module.book_listen

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ComposeActivity
import com.mellavel.wukongfreenovel.compose.basic.InfoText
import com.mellavel.wukongfreenovel.compose.basic.TitleText
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.list.novelList
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.module.book_listen.BookListenNavigator.Companion.saveCollectAndNavigate
import io.legado.app.data.bean.Novel
import org.litepal.LitePal
import java.util.Locale
import kotlin.random.Random

/**
 * 有声小说页面辅助方法
 */
class BookListenNavigator {

    /**
     * Lives in a companion object so the composable below can import and call
     * saveCollectAndNavigate directly, without building a BookListenNavigator.
     */
    companion object {

        /**
         * 同步收藏状态并跳转页面
         */
        fun saveCollectAndNavigate(
            novel: Novel,
            fragment: BookListenFragment
        ) {
            // The view model is read from the fragment on every tap, so whatever selectedNovelFlow
            // holds at that moment is overwritten by this novel.
            val composeViewModel = fragment.composeViewModel.value
            // Looks up a stored row by title alone, with collect saved as "1". If several
            // collected rows share the title, only the first match's id is used.
            val existedNovel = LitePal.where("title = ? AND collect = ?", novel.title, "1").findFirst(Novel::class.java)
            if (existedNovel != null) {
                // Copies the stored row's id onto the in-memory novel, so this object carries the
                // same id as the collected record.
                novel.id = existedNovel.id
                novel.collect = true
                novel.collected = true
            }else{
                // Both flags are set to false here rather than left alone. The novel objects come
                // straight from novelList and are changed in place, so a true value from an
                // earlier tap would otherwise persist after the record is gone.
                novel.collect = false
                novel.collected = false
            }
            // The selected novel is published before startActivity runs, so it is already in the
            // flow when the new activity is launched.
            composeViewModel.selectedNovelFlow.value = novel
            // 跳转页面
            val context = fragment.requireActivity()
            // The "route" extra names the destination screen that ComposeActivity is opened on.
            val intent = Intent(context, ComposeActivity::class.java)
            intent.putExtra("route", "BookListen")
            context.startActivity(intent)
        }
    }
}

/**
 * 有声小说页面内容
 */
@Composable
fun BookListenContent(
    fragment: BookListenFragment,
) {
    // 顶部数据刷新状态
    var isTopDataRefreshed by remember { mutableStateOf(false) }
    // 底部数据刷新状态
    val isBottomDataRefreshed = remember { mutableStateOf(false) }

    // 顶部分类数据
    val topCategoryDataNovelList by remember(isTopDataRefreshed) {
        // Re-runs whenever isTopDataRefreshed flips. random() throws NoSuchElementException if no
        // category other than "全部" exists, so novelList must hold at least one. shuffled() returns
        // a new list, so novelList keeps its own order.
        mutableStateOf(
            novelList
                .filter{it.first!= "全部"}  // 排除“全部”分类
                .random()  // 随机选择一个列表
                .let { category ->
                    category.copy(second = category.second.shuffled()) // 打乱列表顺序
                }
        )
    }

    // 底部分类数据
    val bottomCategoryDataNovelList = remember(isBottomDataRefreshed.value) {
        // Keyed on the value but passed on as the MutableState holder itself, so
        // BottomNovelListScope receives the same flag object that controls this draw.
        mutableStateOf(
            novelList
                .filter{it.first!= "全部"}
                .random() // 随机选择一个列表
                .let { category ->
                    category.copy(second = category.second.shuffled()) // 打乱列表顺序
                }
        )
    }

    // The background image and the content column share this Box, so the column draws over the top
    // of the image.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = fillMaxSizeModifier
            .background(Color(0xFFF5F7FA)),
    ) {
        Image(
            painter = painterResource(R.drawable.l_bg),
            contentDescription = null,
            modifier = fillMaxWidthModifier,
            contentScale = ContentScale.FillWidth
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = fillMaxWidthModifier
                .padding(
                    top = 50.dp
                )
                .padding(horizontal = 15.dp)
        ) {
            // 构建顶部分类内容
            if(topCategoryDataNovelList.second.isNotEmpty()){
                // The guard only checks that the list is not empty. The code below reads indices 0
                // through 3, so the chosen category needs at least four novels.
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = fillMaxWidthModifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(15.dp)
                ) {
                    // 构建组件头部
                    Box(
                        modifier = fillMaxWidthModifier,
                    ) {
                        // Shows the name of the drawn category, which is the first element of the
                        // Pair.
                        Text(
                            text = topCategoryDataNovelList.first,
                            modifier = Modifier.align(Alignment.CenterStart),
                            color = AppColors.ThemeColor08,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W600
                        )

                        // Tapping this row flips isTopDataRefreshed. That changes the key of
                        // topCategoryDataNovelList and of every hotNumber in this card, so all of
                        // them are recomputed on the next composition.
                        Row(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .pointerInput(Unit) {
                                    detectTapGestures(onTap = {
                                        isTopDataRefreshed = !isTopDataRefreshed
                                    })
                                },
                            horizontalArrangement = Arrangement.spacedBy(3.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.icon_huanyihuan),
                                contentDescription = null
                            )

                            Text(
                                text = "换一换",
                                color = AppColors.ThemeColor09,
                                fontWeight = FontWeight.W400,
                                fontSize = 12.sp,
                            )
                        }
                    }
                    // 构建组件内容
                    //热度
                    var hotNumber by remember(isTopDataRefreshed) { mutableStateOf(String.format(
                        Locale.getDefault(),
                        "%.1f万",
                        Random.nextDouble(1.0, 3000.0)
                    )) }

                    // hotNumber above is redrawn on each refresh. For example, nextDouble
                    // returning 1234.56 formats as "1234.6万", with the decimal mark taken from the
                    // default locale. The pointerInput key restarts the tap detector whenever the
                    // first novel changes after a shuffle.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(15.dp), // 横向间距
                        modifier = fillMaxWidthModifier
                            .pointerInput(topCategoryDataNovelList.second[0]) {
                                detectTapGestures(onTap = {
                                    saveCollectAndNavigate(
                                        novel = topCategoryDataNovelList.second[0],
                                        fragment = fragment
                                    )
                                })
                            },
                    ) {
                        // The random hot string is passed as randomInfo and is not tied to any
                        // value on the novel.
                        NovelImage(
                            fragmentActivity = fragment.requireActivity(),
                            coverUrl = topCategoryDataNovelList.second[0].cover,
                            randomInfo = hotNumber
                        )

                        // Sits beside the cover and holds the first novel's title, author and
                        // intro.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(10.dp), // 纵向间距
                            horizontalAlignment = Alignment.Start,
                            modifier = fillMaxWidthModifier.padding(vertical = 5.dp)
                        ) {
                            TitleText(topCategoryDataNovelList.second[0].title, 1)

                            InfoText(topCategoryDataNovelList.second[0].author, 1)

                            InfoText(topCategoryDataNovelList.second[0].intro, 3)
                        }
                    }

                    // SpaceBetween spreads the three fixed 90.dp columns across the card's width.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceBetween, // 横向间距
                        modifier = fillMaxWidthModifier
                    ) {
                        // 从第二个开始展示
                        for (i in 1..3) {
                            // 热度
                            var hotNumber by remember(isTopDataRefreshed) {
                                // Each of the three loop passes owns its own remembered value.
                                // Because the loop count is fixed, each slot keeps its number
                                // until isTopDataRefreshed flips.
                                mutableStateOf(
                                    String.format(
                                        Locale.getDefault(),
                                        "%.1f万",
                                        Random.nextDouble(1.0, 3000.0)
                                    )
                                )
                            }
                            // Keying pointerInput on second[i] makes each column's tap handler
                            // restart when a refresh puts a different novel at that index.
                            Column(
                                verticalArrangement = Arrangement.spacedBy(5.dp),
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier
                                    .width(90.dp)
                                    .pointerInput(topCategoryDataNovelList.second[i]) {
                                        detectTapGestures(onTap = {
                                            saveCollectAndNavigate(
                                                novel = topCategoryDataNovelList.second[i],
                                                fragment = fragment
                                            )
                                        })
                                    }
                            ) {

                                // Covers for indices 1 to 3 reuse NovelImage with the same
                                // activity, each with its own hot string.
                                NovelImage(
                                    fragmentActivity = fragment.requireActivity(),
                                    coverUrl = topCategoryDataNovelList.second[i].cover,
                                    randomInfo = hotNumber
                                )

                                // The title and a two-argument intro follow the cover in this
                                // 90.dp column.
                                TitleText(topCategoryDataNovelList.second[i].title, 1)
                                InfoText(topCategoryDataNovelList.second[i].intro, 2)
                            }
                        }
                    }
                }
            }

            // Adds fixed vertical space between the featured card and the white list container
            // below.
            Spacer(modifier = Modifier.height(30.dp))

            // 利用垂直布局展示小说列表
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 20.dp), // 容器内边距
                modifier = fillMaxWidthModifier
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(16.dp)
                    )
            ) {
                // BottomNovelListScope(...) returns a value that is then invoked with this
                // LazyListScope as its argument, so the items it builds go into this LazyColumn.
                BottomNovelListScope(
                    bottomNovelList = bottomCategoryDataNovelList,
                    refreshBottom = isBottomDataRefreshed,
                    fragment = fragment
                )(this)
            }
        }
    }
}
