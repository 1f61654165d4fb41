package io.legado.app.service

import android.speech.tts.Voice

class TTSReadAloudService {

    /** An engine voice with the name the voice sheet shows for it. */
    data class VoiceWithCustomName(val voice: Voice, val displayName: String)
}
