/*
 * Shows a book's detail page for listening, built from the novel held in ComposeViewModel's
 * selected-novel flow, with a loading overlay driven by its loading flag. Taps either toggle the
 * novel's shelf entry in the LitePal database and set ReadViewModel's need-update flag, or pass
 * the novel to composeViewModel.openNovel. Heat, word count and score are random values, picked
 * once per composition and not tied to the novel. InfoText, TipText and TitleText are small text
 * styles shared by the page.
 */
package com.mellavel.wukongfreenovel.compose.page

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.basic.HeaderText
import com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor07
import com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor08
import com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor09
import com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor10
import com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor13
import com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor15
import com.mellavel.wukongfreenovel.expansion.InterAd
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import io.legado.app.ReadViewModel
import io.legado.app.data.bean.Novel
import java.util.Locale
import kotlin.random.Random
import org.litepal.LitePal

@Composable
fun BookListen(composeViewModel: ComposeViewModel, readViewModel: ReadViewModel) {
    // The as cast throws ClassCastException if the composition's context is not a
    // FragmentActivity, so this page must be hosted directly by one.
    val activity = LocalContext.current as FragmentActivity
    // collectAsState is called without an initial value, which needs a StateFlow, so both flows
    // always have a current value to read.
    val loading = composeViewModel.loadingFlagFlow.collectAsState()
    val selectedNovel = composeViewModel.selectedNovelFlow.collectAsState()
    // remember has no keys, so these random texts stay fixed across recompositions and change only
    // when BookListen leaves and re-enters composition; selecting another novel keeps the same
    // numbers.
    val heatText = remember {
        mutableStateOf(
            String.format(
                Locale.getDefault(),
                "%.1f万",
                Random.nextDouble(1.0, 1000.0)
            )
        )
    }
    // The value is drawn from 1.0 up to but not including 100.0 and shown with one decimal. Later
    // it gets a 字 suffix.
    val wordCountText = remember { mutableStateOf(String.format(Locale.getDefault(), "%.1f万", Random.nextDouble(1.0, 100.0))) }
    // The score is parsed back to a number below, so it is formatted locale-independently
    val scoreText = remember { mutableStateOf(String.format(Locale.ROOT, "%.1f分", Random.nextDouble(7.0, 9.9))) }

    // This is called on every recomposition with a fixed key, before the null check, so it runs
    // even when no novel is selected.
    InterAd(activity, "inter_book_listen_ad")

    // When no novel is selected nothing is drawn, not even the loading indicator.
    selectedNovel.value?.let { novel ->
        Box(fillMaxSizeModifier.background(ThemeColor13), Alignment.TopStart) {
            Column(fillMaxWidthModifier.padding(top = 50.dp)) {
                Row(
                    fillMaxWidthModifier.padding(start = 20.dp, end = 15.dp),
                    Arrangement.spacedBy(30.dp), Alignment.CenterVertically
                ) {
                    // weight(1f) makes this row take all width left over, which pushes the shelf
                    // button to the end of the top bar.
                    Row(
                        Modifier.weight(1f),
                        Arrangement.spacedBy(15.dp), Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.ffym),
                            contentDescription = null,
                            modifier = Modifier.pointerInput(Unit) {
                                detectTapGestures {
                                    activity.finish()
                                }
                            }
                        )
                        HeaderText(novel.title)
                    }
                    Row(
                        Modifier.background(Color(0x1A995C1F), CircleShape)
                            .padding(horizontal = 13.dp, vertical = 8.dp)
                            .pointerInput(novel) {
                                detectTapGestures {
                                    // Toggles shelf membership. Removing deletes the stored row by
                                    // id and counts the novel as unsaved (adding stores it again),
                                    // while the in-memory novel keeps its other flags. Adding
                                    // sets collected, collect and listen and stamps durChapterTime
                                    // before saving.
                                    if (novel.collected) {
                                        novel.collected = false
                                        LitePal.delete(Novel::class.java, novel.id.toLong())
                                        novel.clearSavedState()
                                    } else {
                                        novel.collected = true
                                        novel.collect = true
                                        novel.durChapterTime = System.currentTimeMillis()
                                        novel.isListen = true
                                        novel.save()
                                    }
                                    // Runs after either branch, so ReadViewModel's flag is set on
                                    // both add and remove.
                                    readViewModel.setNeedUpdate(true)
                                }
                            },
                        Arrangement.spacedBy(3.dp), Alignment.CenterVertically
                    ) {
                        // The add icon appears only in the not-collected state; the label below
                        // switches between 移除书架 and 加入书架 on the same flag.
                        if (!novel.collected) {
                            Image(
                                painter = painterResource(id = R.mipmap.jrsj),
                                contentDescription = null
                            )
                        }
                        Text(
                            if (novel.collected) "移除书架"
                            else "加入书架",
                            color = ThemeColor15, fontSize = 13.sp, fontWeight = FontWeight.W400,
                            lineHeight = 13.sp,
                        )
                    }
                }
                Spacer(Modifier.height(30.dp))
                Row(
                    fillMaxWidthModifier
                        .padding(horizontal = 20.dp),
                    Arrangement.spacedBy(15.dp), Alignment.Top
                ) {
                    // The cover is drawn at a fixed 90 by 120 dp whatever the image's own size.
                    BasicAsyncImage(activity, novel.cover, DpSize(90.dp, 120.dp))
                    Column(verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.Start) {
                        HeaderText(novel.title)
                        InfoText(novel.author)
                        InfoText("${novel.type}·${heatText.value}热度")
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                            HeaderText(scoreText.value)
                            Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.Top) {
                                // Five stars, lit up to the score
                                for (i in 6..10) {
                                    Image(
                                        painter = painterResource(
                                            id =
                                            if (scoreText.value.replace("分", "")
                                                    .toFloat() > i - 1
                                            ) R.mipmap.xx
                                            else R.mipmap.xxqs
                                        ),
                                        contentDescription = null
                                    )
                                }
                            }
                        }
                    }
                }
                Spacer(Modifier.height(30.dp))
                Column(
                    fillMaxSizeModifier
                        .background(
                            Color.White,
                            RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                        )
                        .padding(horizontal = 15.dp, vertical = 20.dp),
                    Arrangement.spacedBy(30.dp), Alignment.Start
                ) {
                    // Both rows sit in one Box, aligned CenterStart and CenterEnd, so the section
                    // title and the play button share a line at opposite edges.
                    Box(fillMaxWidthModifier, Alignment.TopStart) {
                        Row(Modifier.align(Alignment.CenterStart), Arrangement.spacedBy(5.dp), Alignment.CenterVertically) {
                            Spacer(Modifier.size(3.dp, 16.dp).background(ThemeColor07, CircleShape))
                            TitleText("简介")
                        }
                        Row(
                            Modifier.align(Alignment.CenterEnd)
                                .size(100.dp, 32.dp)
                                .background(
                                    Brush.horizontalGradient(listOf(Color(0xFFF53737), ThemeColor10)),
                                    CircleShape
                                )
                                .pointerInput(novel) {
                                    detectTapGestures {
                                        // Only the novel captured by the keyed pointerInput above
                                        // is passed, together with this activity.
                                        composeViewModel.openNovel(activity, novel, true)
                                    }
                                },
                            Arrangement.Center, Alignment.CenterVertically
                        ) {
                            Image(painter = painterResource(id = R.mipmap.qbbf), contentDescription = null)
                            Spacer(Modifier.width(5.dp))
                            Text(
                                "全部播放",
                                color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.W500,
                            )
                        }
                    }
                    Text(novel.intro, color = ThemeColor08, fontSize = 14.sp, fontWeight = FontWeight.W400)
                    Column(verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.Start) {
                        Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
                            Spacer(Modifier.size(3.dp, 16.dp).background(ThemeColor07, CircleShape))
                            TitleText("更多信息")
                        }
                        TipText("字数：" + wordCountText.value + "字")
                        // Fixed notice shown for every book, regardless of the novel's data.
                        TipText("本书数字版权由第三方提供并发行，如有任何疑问请通过<我的-意见反馈>告知我们。")
                    }
                }
            }
        }
        // Composed after the page inside the same let block, so the spinner appears only while
        // loading is true and a novel is selected. It fades in and out rather than switching at
        // once.
        AnimatedVisibility(loading.value, fillMaxSizeModifier) {
            Box(fillMaxSizeModifier, Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Secondary line for author and type, in black at 0x66 alpha, 12 sp.
 */
@Composable
fun InfoText(text: String) {
    Text(text, color = Color(0x66000000), fontSize = 12.sp, fontWeight = FontWeight.W400)
}

/**
 * Body-size grey text used for the info lines at the bottom of the page.
 */
@Composable
fun TipText(text: String) {
    Text(text, color = ThemeColor09, fontSize = 14.sp, fontWeight = FontWeight.W400)
}

/**
 * Bold section heading. Text beyond maxLines, one by default, is cut off with an ellipsis instead
 * of wrapping.
 */
@Composable
fun TitleText(text: String, maxLines: Int = 1) {
    Text(
        text, color = ThemeColor08, fontSize = 16.sp,
        fontWeight = FontWeight.W600, maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}
