/*
 * Robolectric tests of the read-aloud panel, the ReadAloudDialog fragment tagged readAloud inside
 * ReadBookActivity. Each test opens a reader through ReaderKit.openReader and fires the engine's
 * init callback with engineReady. It then taps panel buttons and checks the spoken text and stop
 * state through ShadowTextToSpeech, along with AppConfig values and the stored LitePal Novel rows.
 */
package io.legado.app.ui.book.read.config

import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.data.list.novel.allNovelList
import io.legado.app.ReaderKit
import io.legado.app.ReaderKit.app
import io.legado.app.data.bean.Novel
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.read.ReadBookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h800dp")
class ReadAloudDialogTest {

    private val novel = allNovelList.first { it.title == "炼丹高手在都市" }.copy()

    /** The engine of the last reader: reports itself ready, as a device's engine does. */
    private fun engineReady() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).also {
        it.onInitListener.onInit(TextToSpeech.SUCCESS)
        // Lets the reader act on the ready engine before the caller checks speech.
        ComposeTree.idle()
    }

    /**
     * The panel's view; the cast fails if no fragment has the tag readAloud, and requireView fails
     * if the fragment has no view yet.
     */
    private fun dialog(reader: ReadBookActivity) =
        (reader.supportFragmentManager.findFragmentByTag("readAloud") as ReadAloudDialog).requireView()

    private fun dialogTexts(reader: ReadBookActivity) = ComposeTree.texts(dialog(reader))

    /** Taps a button of the read-aloud panel, and lets what it opens settle. */
    private fun tap(reader: ReadBookActivity, text: String) {
        ComposeTree.tap(dialog(reader), text)
        ComposeTree.idleFor(1000)
    }

    @Test
    fun listenModeSpeaksTheChapterAndNextAndPauseFollow() {
        val reader = ReaderKit.openReader(novel, listen = true)
        val tts = engineReady()
        // With listen = true, speech begins once the engine is ready: the chapter title, a
        // newline, then the body.
        assertTrue(tts.lastSpokenText.startsWith("第一章 下山\n山里的雾还没有散"))

        tap(reader, "下一章")
        assertTrue(tts.lastSpokenText.startsWith("第二章 进城\n长途汽车"))
        assertTrue(dialogTexts(reader).contains("第二章 进城"))
        // The row flagged isListen keeps the chapter index, counted from 0.
        assertEquals(1, LitePal.findAll(Novel::class.java).single { it.isListen }.durChapterIndex)

        tap(reader, "暂停")
        assertTrue(tts.isStopped)
        assertTrue(dialogTexts(reader).contains("播放"))
        // While paused, going back a chapter moves without resuming speech; only 播放 starts it
        // again, at chapter one.
        tap(reader, "上一章")
        assertTrue(tts.isStopped)
        tap(reader, "播放")
        assertTrue(tts.lastSpokenText.startsWith("第一章 下山"))
    }

    @Test
    fun timerAndSpeechRateChoicesAreKept() {
        val reader = ReaderKit.openReader(novel)
        ReaderKit.tapPageMiddle(reader)
        ReaderKit.tap("听书")
        ComposeTree.idleFor(1000)
        // Play is tapped before the engine is ready, and speech still runs once it becomes ready.
        tap(reader, "播放")
        val tts = engineReady()
        assertFalse(tts.isStopped)

        tap(reader, "定时")
        // Two steps down from 暂不开启 picks the choice that the asserts below read as 30 minutes.
        ReaderKit.scrollWheel("暂不开启", 2)
        tap(reader, "确定")
        assertEquals("保存设定时间成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(30, AppConfig.ttsTimer)
        // At 29 minutes speech still runs; one minute more and it has stopped.
        ComposeTree.idleFor(29 * 60_000L)
        assertFalse(tts.isStopped)
        ComposeTree.idleFor(60_000L)
        assertTrue(tts.isStopped)

        tap(reader, "x1.0")
        // One step from x0.5倍 stores 150, which the reopened panel shows as x1.5.
        ReaderKit.scrollWheel("x0.5倍", 1)
        tap(reader, "确定")
        assertEquals("保存设定语速成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(150, AppConfig.ttsSpeechRate)

        reader.finish()
        val again = ReaderKit.openReader(novel, listen = true)
        assertTrue(dialogTexts(again).containsAll(listOf("30分钟", "x1.5")))
        // The stored timer stops the speech of the reopened reader too.
        val speaking = engineReady()
        assertFalse(speaking.isStopped)
        ComposeTree.idleFor(30 * 60_000L + 1000)
        assertTrue(speaking.isStopped)
    }

    @Test
    fun aVoiceChoiceGoesToTheEngineAndTheShelfToggleSavesAndRemoves() {
        // Two voices, added with b before a.
        val voices = listOf("b", "a").map { Voice(it, Locale.CHINA, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet()) }
        voices.forEach { ShadowTextToSpeech.addVoice(it) }
        val reader = ReaderKit.openReader(novel, listen = true)
        // Before the engine lists its voices, 语音 opens nothing, then or later.
        tap(reader, "语音")
        val tts = engineReady()
        ComposeTree.idleFor(1000)
        assertFalse("语音设置" in dialogTexts(reader))

        tap(reader, "语音")
        // Confirming the preselected choice gives voice a, though b was added first; the panel
        // then shows it as 语音1.
        tap(reader, "确定")
        assertEquals("a", app.readViewModelLazy.value.voice.value!!.name)
        assertEquals("a", tts.currentVoice.name)
        assertTrue(dialogTexts(reader).contains("语音1"))

        tap(reader, "加入书架")
        assertTrue(LitePal.findAll(Novel::class.java).single().collect)
        tap(reader, "移除书架")
        // Removing deletes the row rather than clearing collect, and adding again creates a new
        // row.
        assertTrue(LitePal.findAll(Novel::class.java).isEmpty())
        tap(reader, "加入书架")
        assertTrue(LitePal.findAll(Novel::class.java).single().collect)
    }
}
