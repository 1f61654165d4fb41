/*
 * Makes a document available as a file in the app's external documents folder, downloading it only
 * when it is not already there. When the file exists, onSuccess is called at once. Otherwise the
 * loading flag is raised and DownloadCallback writes the file, calls onSuccess and clears the
 * flag.
 */
package com.mellavel.wukongfreenovel.compose

import android.app.Application
import android.net.Uri
import android.os.Environment

import com.welsalia.common.util.ConnectionChecker

import java.io.File

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class DocumentDownloader(
    private val url: String,
    private val model: ComposeViewModel,
    private val onSuccess: (File) -> Unit,
) {
    /**
     * The switch novel_host (e.g. http://127.0.0.1:8080) points the catalogue's novel host at
     * another server, such as one on this machine; empty keeps the URL as written.
     */
    private val requestUrl = ConnectionChecker.getString("novel_host").let { host ->
        if (host.isNullOrEmpty()) {
            url
        } else {
            // Only scheme, host and port come from novel_host; path and query stay those of url.
            val server = host.toHttpUrl()
            url.toHttpUrl().newBuilder().scheme(server.scheme).host(server.host).port(server.port)
                .build().toString()
        }
    }

    fun download() {
        // The file name comes from url, not requestUrl, so a file stored earlier is found again
        // whichever host novel_host names.
        val lastPathSegment = Uri.parse(url).lastPathSegment ?: ""
        val bookFile =
            File(model.getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                lastPathSegment)
        if (lastPathSegment.isEmpty() || bookFile.exists()) {
            onSuccess(bookFile)
        } else {
            model.loadingFlagFlow.value = true
            val request = Request.Builder().url(requestUrl).build()

            model.httpClient.newCall(request)
                .enqueue(DownloadCallback(model = model, onSuccess = onSuccess, file = bookFile))
        }
    }
}
