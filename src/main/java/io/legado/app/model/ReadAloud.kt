package io.legado.app.model

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.speech.tts.Voice
import androidx.lifecycle.MutableLiveData
import io.legado.app.help.config.AppConfig
import io.legado.app.service.TTSReadAloudService

/**
 * Reads the current chapter of ReadBook aloud. Call from the main thread.
 */
object ReadAloud {

    /** True while reading aloud; the read-aloud dialog's play button follows it. */
    val isPlaying = MutableLiveData(false)

    private var service: TTSReadAloudService? = null
    private val handler = Handler(Looper.getMainLooper())
    private var timerArmed = false
    private val timerRunnable = Runnable { timerArmed = false; pause() }

    /**
     * Speaks the current chapter, its title first, from its start. The stored timer (the one the
     * panel shows) is armed when none runs.
     */
    fun play(context: Context) {
        val chapter = ReadBook.curChapter() ?: return
        val tts = service ?: TTSReadAloudService(context.applicationContext).also { service = it }
        tts.speak(chapter.title + "\n" + chapter.text)
        isPlaying.value = true
        if (!timerArmed) setTimer(context, AppConfig.ttsTimer)
    }

    fun pause() {
        service?.stop()
        isPlaying.value = false
    }

    fun playOrPause(context: Context) {
        if (isPlaying.value == true) pause() else play(context)
    }

    /** After a chapter change: speaks the new chapter when reading aloud. */
    fun upContent(context: Context) {
        if (isPlaying.value == true) play(context)
    }

    /** Stops reading aloud after the given minutes; 0 clears the timer. */
    fun setTimer(context: Context, minute: Int) {
        handler.removeCallbacks(timerRunnable)
        timerArmed = minute > 0
        if (timerArmed) handler.postDelayed(timerRunnable, minute * DateUtils.MINUTE_IN_MILLIS)
    }

    fun upSpeechRate(context: Context) {
        service?.upSpeechRate()
        upContent(context)
    }

    fun switchVoice(context: Context, voice: Voice?) {
        voice ?: return
        service?.setVoice(voice)
        upContent(context)
    }

    /** Stops and releases the engine, when the reader closes. */
    fun stop() {
        handler.removeCallbacks(timerRunnable)
        timerArmed = false
        pause()
        service?.shutdown()
        service = null
    }
}
