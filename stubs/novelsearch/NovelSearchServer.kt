/*
 * Stand-in for the novel search web API that SearchViewModel calls
 * (GET <search_api_host>/api/novel_1.php?name=...&type=json&max=N): a small HTTP server on this
 * machine, at the port of the search_api_host setting, answering from the app's own catalogue
 * (novels whose title or author contains the name) with a JSON array of novels.
 */
package novelsearch

import com.mellavel.wukongfreenovel.data.list.novel.allNovelList
import com.welsalia.common.util.ConnectionChecker
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.BindException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URLDecoder
import kotlin.concurrent.thread

object NovelSearchServer {

    private var server: ServerSocket? = null

    /** Starts serving (once); a port already taken is taken to be served by another copy of it. */
    @Synchronized
    fun start() {
        if (server != null) return
        val port = URI(ConnectionChecker.getString("search_api_host")).port
        val socket = try {
            ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        } catch (e: BindException) {
            return
        }
        server = socket
        thread(isDaemon = true, name = "novel-search-stand-in") {
            while (true) {
                val client = try { socket.accept() } catch (e: IOException) { break }
                thread(isDaemon = true) { client.use { answer(it) } }
            }
        }
    }

    private fun answer(client: Socket) {
        val reader = client.getInputStream().bufferedReader()
        val target = reader.readLine()?.split(" ")?.getOrNull(1) ?: return
        while (!reader.readLine().isNullOrEmpty()) {
            // the request's headers: nothing in them matters here
        }
        val query = target.substringAfter('?', "").split('&').associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val name = query["name"].orEmpty()
        val found = if (target.startsWith("/api/novel_1.php")) {
            allNovelList.filter { name.isNotEmpty() && (name in it.title || name in it.author) }
                .distinctBy { it.url }
                .take(query["max"]?.toIntOrNull() ?: 10)
        } else {
            null
        }
        val body = JSONArray(found.orEmpty().map {
            JSONObject().put("title", it.title).put("author", it.author).put("type", it.type)
                .put("cover", it.cover).put("url", it.url).put("intro", it.intro)
        }).toString().toByteArray()
        val status = if (found == null) "404 Not Found" else "200 OK"
        client.getOutputStream().run {
            write("HTTP/1.1 $status\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray())
            write(body)
            flush()
        }
    }
}
