/*
 * Fans each log call out to every tree in the shared trees array through the single ForestDelegate
 * held in logger. LogTree defines six logging entry points and a per-thread tag holder.
 * ForestDelegate forwards each call and its arguments unchanged, so the array currently assigned
 * to trees decides who receives them.
 */
package logging

/**
 * 日志分发入口：每次调用都会转发给所有已注册的 [LogTree]。
 */
object LogForest {

    @JvmField
    val logger = ForestDelegate()

    /**
     * Volatile, so a replaced array is seen by other threads; each forward iterates the array read
     * at that moment, and an empty array makes every call a no-op.
     */
    @Volatile
    @JvmField
    var trees: Array<LogTree> = emptyArray()

    abstract class LogTree {
        // ThreadLocal, so a tag set on one thread is not seen by log calls on another.
        @JvmField
        val explicitTag = ThreadLocal<String>()

        abstract fun logVerbose(message: String?, vararg args: Any?)

        abstract fun logDebug(message: String?, vararg args: Any?)

        abstract fun logThrowable(t: Throwable?)

        abstract fun logInfo(message: String?, vararg args: Any?)

        abstract fun logError(t: Throwable?)

        abstract fun logWithThrowable(t: Throwable?, message: String?, vararg args: Any?)
    }

    // 逐个转发给当前已注册的全部 tree
    class ForestDelegate : LogTree() {

        /**
         * The spread operator passes the varargs on as separate arguments rather than as a single
         * array element.
         */
        override fun logVerbose(message: String?, vararg args: Any?) {
            trees.forEach {
                it.logVerbose(message, *args)
            }
        }

        override fun logDebug(message: String?, vararg args: Any?) {
            trees.forEach {
                it.logDebug(message, *args)
            }
        }

        override fun logThrowable(t: Throwable?) {
            trees.forEach {
                it.logThrowable(t)
            }
        }

        override fun logInfo(message: String?, vararg args: Any?) {
            trees.forEach {
                it.logInfo(message, *args)
            }
        }

        override fun logError(t: Throwable?) {
            trees.forEach {
                it.logError(t)
            }
        }

        override fun logWithThrowable(t: Throwable?, message: String?, vararg args: Any?) {
            trees.forEach {
                it.logWithThrowable(t, message, *args)
            }
        }
    }
}
