/*
 * Receives OkHttp's answer for DocumentDownloader and streams a successful body into the target
 * file, then calls onSuccess. It clears the loading flag after a failure, a refused request, a
 * missing body or a completed write.
 */
package com.mellavel.wukongfreenovel.compose

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DownloadCallback(
    val model: ComposeViewModel,
    val onSuccess: (File) -> Unit,
    val file: File,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        model.loadingFlagFlow.value = false
    }

    override fun onResponse(call: Call, response: Response) {
        // A refused request (e.g. 404) is a failure too: nothing is stored or opened.
        if (!response.isSuccessful) {
            response.close()
            model.loadingFlagFlow.value = false
            return
        }
        val body = response.body ?: run {
            model.loadingFlagFlow.value = false
            return
        }
        body.byteStream().use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
        // Runs on OkHttp's callback thread once both streams are closed, before the flag is
        // cleared.
        onSuccess(file)
        model.loadingFlagFlow.value = false
    }
}
