package d8

import android.os.Handler
import android.os.Looper

/**
 * The app's event bus: a(key) names a channel, b(value) posts to it on the main thread,
 * c(observer) listens to it and d(observer) stops listening.
 */
object a_2 {

    private val channels = HashMap<String, Channel>()

    @Synchronized
    fun a(key: String): Channel = channels.getOrPut(key) { Channel() }

    class Channel {
        private val observers = ArrayList<(Any?) -> Unit>()
        private val handler = Handler(Looper.getMainLooper())

        fun b(value: Any?) {
            handler.post { observers.toList().forEach { it(value) } }
        }

        fun c(observer: (Any?) -> Unit) {
            observers.add(observer)
        }

        fun d(observer: (Any?) -> Unit) {
            observers.remove(observer)
        }
    }
}
