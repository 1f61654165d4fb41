/*
 * Hosts the bookshelf screen. It binds the fragment's view model, then hands the whole view to
 * Compose through BookshelfContentLambda. In onCreate it registers a content picker whose result
 * goes to processPickedTextFile. That method copies the picked file into the app's documents
 * folder, records it as a Novel row through LitePal, and then flags the shared ReadViewModel so
 * the shelf reloads. BookshelfTopAppBarContent draws the title bar with search and menu icons over
 * a HorizontalPager. The pager keeps composeViewModel.bookshelfTabFlow and the local isFirstPage
 * flag in step with the visible page.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.Image
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.painterResource
import com.mellavel.wukongfreenovel.data.list.bookShelfTabList
import kotlinx.coroutines.flow.update
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.databinding.FragmentBookshelfBinding
import com.mellavel.wukongfreenovel.module.base.MYBaseFragment
import com.mellavel.wukongfreenovel.module.book_search.BookSearchFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.ActivityIntentBuilder
import io.legado.app.ReadViewModel
import io.legado.app.data.bean.Novel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.litepal.LitePal
import java.io.File
import java.io.FileOutputStream

/**
 * The two type arguments tell MYBaseFragment which binding and view model this screen uses.
 * getMViewModel supplies the view model instance to the base class.
 */
class BookshelfFragment : MYBaseFragment<FragmentBookshelfBinding, BookshelfViewModel>() {

    /**
     * Koin's viewModel() delegate resolves the instance lazily on first access and scopes it to
     * this fragment.
     */
    private val bookshelfViewModel: BookshelfViewModel by viewModel()

    /**
     * Returns the Koin-provided instance, so the base class and the binding work on the same
     * object.
     */
    override fun getMViewModel(): BookshelfViewModel {
        return bookshelfViewModel
    }

    /**
     * Answers false to the base class's toolbar query. The visible title bar on this page is
     * composed by BookshelfTopAppBarContent.
     */
    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * Read lazily from the application singleton, so every screen that asks MyApplication gets the
     * same object, and it outlives this fragment.
     */
    val composeViewModel: ComposeViewModel by lazy {
        MyApplication.instance.composeViewModel
    }

    /**
     * This is the application-wide reader model. The History page gets it, and a finished import
     * asks it for a shelf reload.
     */
    val readViewModel: ReadViewModel by lazy {
        // readViewModelLazy is a Lazy, so reading value here creates the model if nothing has
        // touched it yet.
        MyApplication.instance.readViewModelLazy.value
    }

    /**
     * The binding gets the view model and the fragment itself as page. Its lifecycle owner is the
     * view's, so bound observers stop when the view is destroyed, not the fragment.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        getMViewBinding().setViewModel(bookshelfViewModel)
        getMViewBinding().setPage(this)
        getMViewBinding().setLifecycleOwner(viewLifecycleOwner)
        // getMToolBar may return null, hence the safe call.
        getMToolBar()?.setTitle("")

        // 设置 ComposeView 显示内容
        getMViewBinding().composeView.setContent {

           // BookshelfContentLambda(this) builds a composable function value, and the trailing ()
           // runs it inside setContent.
           BookshelfContentLambda(this@BookshelfFragment)()
        }
    }

    /**
     * The launcher is registered here, before the fragment is started, as AndroidX requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册文件选择结果回调
        pickFileLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            if (uri != null) {
                // On success the shelf is reloaded, so the imported book shows at once.
                processPickedTextFile(
                    context = requireContext(),
                    sourceUri = uri,
                    onSuccess =  {
                        // 文件导入成功后刷新书架
                        readViewModel.setNeedUpdate(true)
                    }
                )
            }
        }
    }

    // 定义文件选择结果回调变量
    lateinit var pickFileLauncher: ActivityResultLauncher<String>

    /**
     * Runs synchronously on the caller's thread, which from the activity-result callback is the
     * main thread. The steps are: find a display name, clean it, copy the bytes, insert or touch
     * the database row, then call onSuccess.
     */
    fun processPickedTextFile(
        context: Context,
        sourceUri: Uri,
        onSuccess: () -> Unit
    ) {
        try {
            val contentResolver = context.contentResolver
            // A null projection asks the provider for all columns. The provider may also return a
            // null cursor.
            val cursor = contentResolver.query(sourceUri, null, null, null, null)
            // Falls back to -1 both when the cursor is null and when the provider has no
            // DISPLAY_NAME column.
            val nameIndex = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME) ?: -1

            // 查询不到显示名时使用的默认文件名
            var fileName = "saved_text_${System.currentTimeMillis()}.txt"

            // moveToFirst is false on an empty cursor, and in that case the timestamped default
            // name is kept.
            if (cursor != null && cursor.moveToFirst() && nameIndex != -1) {
                fileName = cursor.getString(nameIndex)
            }

            // Closed right after the name lookup and before the input stream is opened.
            cursor?.close()

            // Worked example: "../x.txt" first becomes ".._x.txt" because the slash is replaced,
            // then the run of dots becomes one underscore, giving "__x.txt".
            val sanitizeFileName = { name: String ->
                name.replace(Regex("""[\\/:*?"<>|]"""), "_") // 替换非法字符
                    .replace(Regex("""\.\.+"""), "_")       // 替换多个点（防止路径遍历）
                    .take(255)                               // 限制长度
            }
            fileName = sanitizeFileName(fileName)

            // If the resolver cannot open the URI, the method returns without creating a file and
            // without calling onSuccess.
            val inputStream = contentResolver.openInputStream(sourceUri) ?: return

            // 应用专属文档目录
            val documentsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

            // The cleaned display name is used as is, so two picks with the same name land on the
            // same path.
            val outputFile = File(documentsDir, fileName)

            // FileOutputStream truncates an existing file of the same name, so re-importing a book
            // overwrites the earlier copy. use closes both streams, also when the copy fails.
            inputStream.use {
                FileOutputStream(outputFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of stream, which ends the loop. Each pass writes only
                    // the length actually read, at most 1024 bytes.
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }

                    outputStream.flush()
                }
            }

            // Every ".txt" in the name is removed, for example "My Book.txt" becomes "My Book".
            // This title is the key for the lookup below.
            val bookName = fileName.replace(".txt", "")
            //入库
            LitePal.where("title = ?", bookName).findFirst(Novel::class.java)?.let {
                //已存在，更新阅读时间
                val values: ContentValues = ContentValues().apply {
                    put("durChapterTime", System.currentTimeMillis())
                }
                // Only the single column in values is written, on the row with the found id.
                LitePal.update(Novel::class.java, values, it.id)
            } ?: Novel(
                bookName,
                "本地导入",
                "本地导入",
                "",
                outputFile.absolutePath,
                "本地导入",
                false,
                0.0,
                true,
                "",
                System.currentTimeMillis()
            ).save()
            // Reached only after the copy and the database write both succeed. A null input stream
            // returns early and any exception is swallowed, so in those cases the shelf is not
            // reloaded.
            onSuccess()

        } catch (e: Exception) {
            // 导入失败时忽略
        }
    }

    /**
     * The opt-ins cover the experimental TopAppBar and the Compose pager APIs used below.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    fun BookshelfTopAppBarContent() {
        // Drives three things from one flag: the title's visibility, its colour and whether the
        // icon row stretches.
        var isFirstPage by remember { mutableStateOf(true) }
        val titleTextColor = if (isFirstPage) Color.Black else Color.White
        val search_iconRes = R.drawable.ic_search
        val filter_iconRes = R.drawable.ic_more
        val title = "       书架"

        val index = composeViewModel.bookshelfTabFlow.collectAsStateWithLifecycle().value
        val bookshelfList by composeViewModel.collectedNovelsFlow.collectAsStateWithLifecycle()
        // The pager starts on page 0, which matches the initial true value of isFirstPage.
        val bookShelfPagerState = rememberPagerState(0) { bookShelfTabList.size }

        val coroutineScope = rememberCoroutineScope()

        // 使用 mutableStateOf 存储排序菜单的展开状态
        val isDropdownExpandedState = remember { mutableStateOf(false) }
        // Delegating through the state object lets the same MutableState reach
        // DropdownMenuContent, while this code reads and writes it as a plain Boolean.
        var isDropdownExpanded by isDropdownExpandedState
        // 用于记录当前选中的排序类型索引
        var bookListType by remember { mutableIntStateOf(0) }
        var sortReverse by remember { mutableStateOf(false) }
        // 将位置偏移保存到状态变量
        var offsetX by remember { mutableStateOf(0) }
        var offsetY by remember { mutableStateOf(0) }
        val density = LocalDensity.current
        // Keyed on the pager state, so the collector starts once and restarts only if a new pager
        // state is remembered. For example, swiping to page 1 pushes 1 into bookshelfTabFlow and
        // sets isFirstPage to false, which hides the title and switches its colour to white.
        LaunchedEffect(bookShelfPagerState) {
            snapshotFlow { bookShelfPagerState.currentPage }
                .collectLatest { page ->
                    composeViewModel.bookshelfTabFlow.update { page }
                    // collectLatest drops a pending update if the page changes again before it
                    // finishes.
                    isFirstPage = page == 0
                }
        }
        Column(
            modifier = Modifier.background(Color.White)
        ) {
            // 顶部栏：在顶部栏中包含搜索框和筛选按钮
            TopAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .onGloballyPositioned { layoutCoordinates ->
                        // 获取从 ComposeView 到窗口顶部的偏移量（单位：像素）
                        val offsetInWindow = layoutCoordinates.positionInWindow()
                        // Stored in pixels, truncated to whole numbers.
                        offsetX = offsetInWindow.x.toInt()
                        offsetY = offsetInWindow.y.toInt()
                    },
                title = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Absolute.Left
                    ) {
                        // On page 0 the icon row takes the remaining width through weight, so
                        // Arrangement.End pushes the search icon to the right. On other pages the
                        // row only wraps its content.
                        val widthModifier = if(isFirstPage) Modifier.fillMaxWidth().weight(1f) else Modifier
                        // The title enters by fading in from transparent while scaling up from 80
                        // percent, and leaves by the reverse.
                        AnimatedVisibility(
                            visible = isFirstPage,
                            enter = fadeIn(initialAlpha = 0f) + scaleIn(initialScale = 0.8f),
                            exit = fadeOut(targetAlpha = 0f) + scaleOut(targetScale = 0.8f),

                            ) {
                            // Shows the title string. Its colour follows titleTextColor, which is
                            // black on the first page.
                            Text(
                                text = title,
                                color = titleTextColor,
                                fontSize = 18.sp,
                                modifier = Modifier.padding(end = dimensionResource(R.dimen.common_padding_lager))
                            )
                        }

                        // The row is given widthModifier, so its width depends on the current
                        // page.
                        Row(
                            modifier = widthModifier,
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.End
                            ) {

                            // 搜索按钮
                            Image(
                                painter = painterResource(search_iconRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = dimensionResource(R.dimen.common_padding_lager))
                                    .width(18.dp)
                                    .height(18.dp)
                                    .pointerInput(Unit) {
                                        // A tap starts BookSearchFragment through
                                        // ActivityIntentBuilder with no extra arguments.
                                        detectTapGestures(
                                            onTap = {
                                                ActivityIntentBuilder(this@BookshelfFragment)
                                                    .startFragment(BookSearchFragment::class.java, null)
                                            },
                                        )
                                    },
                                contentScale = ContentScale.Fit
                            )
                        }


                    }
                },
                actions = {
                    // 显示筛选按钮
                    Image(
                        painter = painterResource(filter_iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = dimensionResource(R.dimen.common_padding_lager))
                            .width(18.dp)
                            .height(18.dp)
                            .pointerInput(Unit) {
                                // Only opens the menu. Closing happens through onDismissRequest or
                                // through the shared state given to DropdownMenuContent.
                                detectTapGestures(
                                    onTap = {
                                        isDropdownExpanded = true
                                    },
                                )
                            },
                        contentScale = ContentScale.Fit
                    )

                    // The shelf menu of the class BookshelfContentLambda
                    DropdownMenu(
                        expanded = isDropdownExpanded,
                        onDismissRequest = { isDropdownExpanded = false }
                    ) {
                        // DropdownMenuContent returns a function value, which is invoked with the
                        // DropdownMenu's column scope as receiver. The list-style flow is
                        // collected here as State for it to read.
                        DropdownMenuContent(
                            expanded = isDropdownExpandedState,
                            bookshelfListType = composeViewModel.bookshelfListStyleFlow.collectAsState(),
                            fragment = this@BookshelfFragment
                        ).invoke(this)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White
                )
            )
            // The pages of the class BookshelfContentLambda: 书架, 历史 and 短剧
            HorizontalPager(state = bookShelfPagerState) { page ->
                PagerContent(this@BookshelfFragment)(this, page)
            }
        }

    }

    companion object {
        /** The shared view model, for the page's composables. */
        @JvmStatic
        fun getComposeViewModel(fragment: BookshelfFragment): ComposeViewModel = fragment.composeViewModel
    }
}
