package io.legado.app.service

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import com.mellavel.wukongfreenovel.MyApplication
import io.legado.app.help.config.AppConfig

/**
 * Speaks text through the system's TextToSpeech engine. Text given before the engine is ready
 * waits and is spoken once it is; the engine's voices then go to the shared ReadViewModel.
 */
class TTSReadAloudService(val context: Context) : TextToSpeech.OnInitListener {

    /** An engine voice with the name the voice sheet shows for it. */
    data class VoiceWithCustomName(val voice: Voice, val displayName: String)

    private val tts = TextToSpeech(context, this)
    private var ready = false
    private var pending: String? = null

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) return
        ready = true
        val readViewModel = MyApplication.instance.readViewModelLazy.value
        readViewModel.setVoiceList(tts.voices.orEmpty().sortedBy { it.name }
            .mapIndexed { index, voice -> VoiceWithCustomName(voice, "语音${index + 1}") })
        readViewModel.voice.value?.let { tts.voice = it }
        upSpeechRate()
        pending?.let { speak(it) }
    }

    /** Replaces what is being spoken; long text goes to the engine in parts it accepts. */
    fun speak(text: String) {
        if (!ready) {
            pending = text
            return
        }
        pending = null
        text.chunked(TextToSpeech.getMaxSpeechInputLength()).forEachIndexed { index, part ->
            val queueMode = if (index == 0) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD
            tts.speak(part, queueMode, null, "readAloud$index")
        }
    }

    fun stop() {
        pending = null
        tts.stop()
    }

    fun upSpeechRate() {
        tts.setSpeechRate(AppConfig.ttsSpeechRate / 100f)
    }

    fun setVoice(voice: Voice) {
        tts.voice = voice
    }

    fun shutdown() {
        tts.shutdown()
    }
}
