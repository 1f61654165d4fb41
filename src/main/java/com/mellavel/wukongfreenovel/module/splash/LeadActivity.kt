/*
 * Shows a first-run guide in Compose over a data-bound layout: a full-screen background image, a
 * column of novel-type chips the user can toggle, and a start button at the bottom. Chip taps go
 * to detectNovelTaps, which shares one selection counter across all chips. The start button goes
 * to detectLeadTaps. launchMain clears the isFirstLaunch preference, which SplashActivity checks
 * before it opens this screen.
 */
package com.mellavel.wukongfreenovel.module.splash

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.databinding.ActivityLeadBinding
import com.mellavel.wukongfreenovel.module.base.MYBaseActivity
import com.mellavel.wukongfreenovel.module.main.MainActivity
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.common.util.ConnectionChecker
import io.legado.app.vip.VipFragment
import org.koin.android.viewmodel.ext.android.viewModel
import prefs.putValue

class LeadActivity : MYBaseActivity<ActivityLeadBinding, LeadViewModel>() {

    /**
     * Koin supplies this view model, and getViewModel returns the same instance.
     */
    private val leadViewModel by viewModel<LeadViewModel>()

    override fun getViewModel(): LeadViewModel = leadViewModel

    /**
     * An application-level holder of the colour scheme flow and the novel type list; lazy, so it
     * is first read when the Compose content builds.
     */
    private val composeViewModel by lazy { MyApplication.instance.composeViewModel }

    override fun shouldUseTopBar() = false

    /** Marks the guide as seen, opens the main screen and, when "lead_to_vip" is on, the VIP page. */
    fun launchMain() {
        // Written before any screen starts. SplashActivity reads this key with a default of true,
        // so writing false is what stops the guide reappearing.
        putValue("isFirstLaunch", false)
        ActivityIntentBuilder(this).apply {
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and drops the
            // activities above it, instead of stacking a second copy.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }.startActivity(MainActivity::class.java, null)
        // The VIP page is started only when the "lead_to_vip" check passes, and only after the
        // main screen has been launched.
        if (ConnectionChecker.isEnabled("lead_to_vip")) VipFragment.start(this)
        // Finishing removes the guide, so Back from the main screen does not come back here.
        finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Sets the layout's data-binding variables. Without the lifecycle owner, LiveData
        // expressions in the layout would not update.
        binding.page = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        topBar?.setTitle("")
        // The transparent status bar lets the background image show beneath it. The
        // light-appearance setting makes the status icons dark so they stay readable over the
        // image.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            window.statusBarColor = Color.Transparent.toArgb()
            isAppearanceLightStatusBars = true
        }
        binding.composeView.setContent {
            // collectAsState re-reads the scheme each time the flow emits, so text and chip
            // colours follow theme changes.
            val appColors = composeViewModel.appColorSchemeStateFlow.collectAsState().value
            val textColor = appColors.textPrimary
            // The number of selected chips is kept across recompositions. It is passed to every
            // chip's tap handler, which uses it to cap selections at three.
            val selectedCount = remember { mutableIntStateOf(0) }
            Image(
                painter = painterResource(R.drawable.bg_lead_novel_exaggerated),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // One chip per novel type. The pointerInput key is the type, so its tap
                    // detector restarts if that entry changes. pointerInput is placed before
                    // padding, so the padded area also takes taps.
                    composeViewModel.novelTypes.forEach { novelType ->
                        Box(
                            modifier = Modifier
                                .pointerInput(novelType) {
                                    detectNovelTaps(novelType, this@LeadActivity, selectedCount)
                                }
                                .clip(RoundedCornerShape(14.dp))
                                .background(if (novelType.selected) Color(0xFFFFE600) else appColors.background)
                                .padding(horizontal = 38.dp, vertical = 16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = novelType.type,
                                color = textColor,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
                // This is the column's only weighted child, so it takes all the leftover height
                // whatever its 0.75 value. That pushes the start button to the bottom.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.75f)
                )
                // The start button's handler ignores where the tap lands.
                Box(
                    modifier = Modifier
                        .pointerInput(Unit) { detectLeadTaps(this@LeadActivity) }
                        .clip(RoundedCornerShape(18.dp))
                        .background(Color(0xFFFFE600))
                        .padding(horizontal = 40.dp, vertical = 22.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "立即开启异世大陆",
                        color = textColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
