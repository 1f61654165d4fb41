/*
 * Holds the reader's read-aloud panel as a bottom-anchored DialogFragment with Compose content.
 * Content keeps all of the panel's choices in remembered states and uses one when to show either
 * the buttons or one of three sheets. The buttons' tap gestures raise a sheet's show flag, and the
 * sheet's dismiss strip or confirm action lowers it again. The host activity is taken as CallBack
 * in onViewCreated, and play/pause and the chapter list go through it. Speech rates are stored as
 * whole percentages, so ttsSpeechRateInt(1.5f) gives 150.
 */
package io.legado.app.ui.book.read.config

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import android.speech.tts.Voice
import io.legado.app.R
import io.legado.app.data.bean.Novel
import io.legado.app.help.config.AppConfig
import io.legado.app.model.ReadAloud
import io.legado.app.model.ReadBook
import io.legado.app.service.TTSReadAloudService
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The read-aloud panel at the bottom of the reader: play/pause, previous/next chapter, the sleep
 * timer, speech-rate and voice sheets (shown in the panel in place of its buttons), the chapter
 * list and 加入书架/移除书架.
 */
class ReadAloudDialog : DialogFragment(R.layout.dialog_read_aloud_compose) {

    /**
     * The host activity implements this; ReadBookActivity does.
     */
    interface CallBack {
        fun onClickReadAloud()
        fun openChapterList()
    }

    /**
     * This stays null until onViewCreated, and also when the host activity does not implement
     * CallBack; taps that go through it then do nothing.
     */
    var callBack: CallBack? = null

    val readViewModel by lazy(ReadAloudReadViewModelProvider)

    /** The shown chapter title; the reader refreshes it when the chapter changes elsewhere. */
    val durChapterTitle = mutableStateOf(ReadBook.book?.durChapterTitle)

    /**
     * This starts from the current value; the observer in onViewCreated keeps it in step
     * afterwards.
     */
    private val playing = mutableStateOf(ReadAloud.isPlaying.value == true)

    override fun onStart() {
        super.onStart()
        // The window is full width, wraps its content and sits at the bottom. Its background is
        // transparent so the panel's rounded top corners show over the reader.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callBack = activity as? CallBack
        // Observing with the view's lifecycle owner ends the updates when the view is destroyed.
        ReadAloud.isPlaying.observe(viewLifecycleOwner, ReadAloudEventObserver1 { playing.value = it == true })
        // The collection runs in the view's lifecycle scope, so it is cancelled along with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            readViewModel.bookListenInterAd.collect(ReadAloudFlowCollector(this@ReadAloudDialog))
        }
        val binding = ReadAloudBindingFactory()(this)
        binding.composeView.setContent { Content() }
    }

    /** The stored form of a speech-rate multiplier (AppConfig.ttsSpeechRate). */
    fun ttsSpeechRateInt(rate: Float): Int = (rate * 100).roundToInt()

    fun upTtsSpeechRate() {
        // requireContext throws if the fragment is not attached, so call this only while the panel
        // is showing.
        ReadAloud.upSpeechRate(requireContext())
    }

    fun switchVoice() {
        // The voice passed on is the one currently stored in the view model.
        ReadAloud.switchVoice(requireContext(), readViewModel.voice.value)
    }

    @Composable
    private fun Content() {
        // The reader's book, so the shelf button works on the row the reader saves.
        val novel = ReadBook.book
        // collectAsState makes the panel recompose when the engine's voices or the chosen voice
        // arrive after the service finishes initialising.
        val voice = readViewModel.voice.collectAsState()
        val voiceList = readViewModel.voiceList.collectAsState()
        val timer = remember { mutableIntStateOf(AppConfig.ttsTimer) }
        // A stored value that is not in timers gives indexOf −1, which coerceAtLeast turns into 0,
        // the first entry. For example, 45 gives index 0, and 30 gives index 2.
        val timerSelectorIndex = remember { mutableIntStateOf(timers.indexOf(AppConfig.ttsTimer).coerceAtLeast(0)) }
        val timerSelectorShow = remember { mutableStateOf(false) }
        // The same fallback applies here: a stored 150 gives index 3, and a value outside
        // speechRates gives index 0.
        val speechRateSelectorIndex =
            remember { mutableIntStateOf(speechRates.indexOf(AppConfig.ttsSpeechRate).coerceAtLeast(0)) }
        // The label is looked up by the same index, so speechRates and speechRateLabels must stay
        // the same length and in the same order.
        val speechRate = remember { mutableStateOf(speechRateLabels[speechRateSelectorIndex.intValue]) }
        val speechRateSelectorShow = remember { mutableStateOf(false) }
        // remember has no key here, so this index is worked out only on the first composition from
        // whatever voice list exists at that moment.
        val voiceSelectorIndex =
            remember { mutableIntStateOf(voiceList.value.indexOfFirst { it.voice == voice.value }.coerceAtLeast(0)) }
        val voiceSelectorShow = remember { mutableStateOf(false) }

        when {
            // Only one view shows at a time, and the order of these branches decides which one:
            // timer, then rate, then voice, then the buttons. remember keeps the same hide action
            // across recompositions.
            timerSelectorShow.value -> Sheet(remember { HideTimerSelectorAction(timerSelectorShow) }) {
                TimerSheetContent(this@ReadAloudDialog, timerSelectorIndex, timer, timerSelectorShow).Content()
            }
            // The Sheet's ColumnScope is passed to the content explicitly.
            speechRateSelectorShow.value -> Sheet(remember { HideSpeechRateSelector(speechRateSelectorShow) }) {
                SpeechRateSheetContent(
                    speechRateSelectorIndex, this@ReadAloudDialog, speechRate, speechRateSelectorShow
                ).invoke(this)
            }
            // The engine may have no voices (or not be ready yet): then there is nothing to choose.
            voiceSelectorShow.value && voiceList.value.isNotEmpty() ->
                Sheet(remember { HideVoiceSelectorAction(voiceSelectorShow) }) {
                    VoiceSelectorSheetContent(voiceSelectorIndex, voiceList, this@ReadAloudDialog, voiceSelectorShow)
                }
            else -> Controls(novel, voice, voiceList, timer, speechRate, voiceSelectorIndex,
                timerSelectorShow, speechRateSelectorShow, voiceSelectorShow)
        }
    }

    /** The panel's buttons. */
    @Composable
    private fun Controls(
        novel: Novel?,
        voice: State<Voice?>,
        voiceList: State<List<TTSReadAloudService.VoiceWithCustomName>>,
        timer: MutableIntState,
        speechRate: MutableState<String>,
        voiceSelectorIndex: MutableIntState,
        timerSelectorShow: MutableState<Boolean>,
        speechRateSelectorShow: MutableState<Boolean>,
        voiceSelectorShow: MutableState<Boolean>,
    ) {
        // The dark panel's rounded top corners depend on the transparent window background set in
        // onStart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF2B2B2B), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = novel?.title ?: "", color = Color.White, fontSize = 16.sp,
                    fontWeight = FontWeight.W500, modifier = Modifier.weight(1f)
                )
                Text(
                    text = "收起", color = Color.White, fontSize = 14.sp,
                    modifier = Modifier.pointerInput(Unit) { dismissOnTapGesture(this@ReadAloudDialog) }
                )
            }
            // This title is rewritten by the next-chapter tap and by the reader's upContent.
            Text(text = durChapterTitle.value ?: "", color = Color.White, fontSize = 14.sp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "上一章", color = Color.White, fontSize = 14.sp,
                    modifier = Modifier.pointerInput(Unit) { prevChapterOnTapGesture(durChapterTitle) }
                )
                // The label follows the playing state taken from ReadAloud, not the tap itself, so
                // it flips only once the playing state changes.
                Text(
                    text = if (playing.value) "暂停" else "播放", color = Color.White, fontSize = 18.sp,
                    fontWeight = FontWeight.W500,
                    modifier = Modifier.pointerInput(Unit) {
                        detectTapGestures(onTap = CallBackOnTapLambda(this@ReadAloudDialog))
                    }
                )
                // The gesture moves ReadBook on one chapter and then writes the new title into
                // durChapterTitle.
                Text(
                    text = "下一章", color = Color.White, fontSize = 14.sp,
                    modifier = Modifier.pointerInput(Unit) { NextChapterOnTapGesture(durChapterTitle)(this) }
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A timer of 0 shows 定时; any other value shows minutes, so 30 reads 30分钟.
                Text(
                    text = if (timer.intValue == 0) "定时" else "${timer.intValue}分钟", color = Color.White,
                    fontSize = 14.sp, modifier = Modifier.pointerInput(Unit) { ShowTimerSelectorOnTapGesture(timerSelectorShow)(this) }
                )
                Text(
                    text = speechRate.value, color = Color.White, fontSize = 14.sp,
                    modifier = Modifier.pointerInput(Unit) { ShowSpeechRateSelectorOnTapGesture(speechRateSelectorShow)(this) }
                )
                // The check runs at tap time, so it sees voices that arrived after the gesture was
                // set up.
                Row(
                    modifier = Modifier.pointerInput(Unit) {
                        // No voices listed yet: nothing to choose, and no sheet is left pending.
                        detectTapGestures(onTap = { if (voiceList.value.isNotEmpty()) ShowVoiceSelectorAction(voiceSelectorShow)() })
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    VoiceButtonContent(voice, voiceList, voiceSelectorIndex)
                }
                Text(
                    text = "目录", color = Color.White, fontSize = 14.sp,
                    modifier = Modifier.pointerInput(Unit) { ChapterListOnTapGesture(this@ReadAloudDialog)(this) }
                )
                // The shelf button appears only when the reader has a book; keying pointerInput on
                // the novel restarts the gesture for a different book object.
                if (novel != null) {
                    Text(
                        text = if (novel.collected) "移除书架" else "加入书架", color = Color.White, fontSize = 14.sp,
                        modifier = Modifier.pointerInput(novel) { detectNovelTap(novel) }
                    )
                }
            }
        }

    }

    /** A sheet at the panel's bottom; a tap on the strip above it closes it. */
    @Composable
    private fun Sheet(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
        // The tap strip sits above the white sheet. A tap there calls onDismiss, and the sheet's
        // own content is left to handle its own taps.
        Column(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .pointerInput(Unit) { detectTapGestures(onTap = { onDismiss() }) }
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                content = content
            )
        }
    }

    private companion object {
        /** The timer sheet's choices in minutes, in the order of timerList. */
        val timers = listOf(0, 15, 30, 60, 120)

        /** The speech-rate sheet's choices (AppConfig.ttsSpeechRate) and the labels it sets. */
        val speechRates = listOf(50, 75, 100, 150, 200)
        /**
         * These labels pair with speechRates by position; for example, index 2 is 100 with "x1.0".
         */
        val speechRateLabels = listOf("x0.5", "x0.75", "x1.0", "x1.5", "x2")
    }
}
