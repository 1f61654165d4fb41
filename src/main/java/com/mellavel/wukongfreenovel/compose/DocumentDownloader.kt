package com.mellavel.wukongfreenovel.compose

import android.app.Application
import android.net.Uri
import android.os.Environment

import java.io.File

import okhttp3.Request

class DocumentDownloader(
    private val url: String,
    private val model: ComposeViewModel,
    private val onSuccess: (File) -> Unit,
) {
    fun download() {
        val lastPathSegment = Uri.parse(url).lastPathSegment ?: ""
        val pdfFile =
            File(model.getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                lastPathSegment)
        // An existing file is passed to onSuccess at once, with no request and without touching
        // the loading flag.
        if (lastPathSegment.isEmpty() || pdfFile.exists()) {
            onSuccess(pdfFile)
            pdfFile.absolutePath
        } else {
            // Set before enqueueing; DownloadCallback clears it after a failure or a completed
            // copy.
            model.loadingFlagFlow.value = true
            val request = Request.Builder().url(url).build()

            model.httpClient.newCall(request)
                .enqueue(DownloadCallback(model = model, onSuccess = onSuccess, file = pdfFile))
        }
    }
}
