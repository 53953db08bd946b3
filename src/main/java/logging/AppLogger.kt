package logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's logger, Timber-like: messages go to the trees planted with [AppLogger.plant] (none by
 * default, as with Timber). The code reaches it under several names: `AppLogger` itself (imported
 * under about eleven packages, all pointed here), its `logger` / `instance` / `tree` / `log`
 * handles (typed [Logger2]) and [Logger].
 */
open class Logger2 {

    fun v(message: String?, throwable: Throwable? = null) = dispatch(Log.VERBOSE, message, throwable)

    fun d(message: String?, exception: Throwable? = null) = dispatch(Log.DEBUG, message, exception)

    fun i(message: String?, throwable: Throwable? = null) = dispatch(Log.INFO, message, throwable)

    fun w(message: String?, throwable: Throwable? = null) = dispatch(Log.WARN, message, throwable)

    fun e(message: String?, throwable: Throwable? = null) = dispatch(Log.ERROR, message, throwable)

    fun e(throwable: Throwable?, message: String?) = dispatch(Log.ERROR, message, throwable)

    fun log(message: String?) = dispatch(Log.INFO, message, null)

    fun log(message: String?, args: Array<out Any?>, throwable: Throwable?) =
        dispatch(Log.INFO, format(message, args), throwable)

    fun logI(message: String?) = dispatch(Log.INFO, message, null)

    fun debug(message: String?) = dispatch(Log.DEBUG, message, null)

    fun logDebug(message: String?) = dispatch(Log.DEBUG, message, null)

    fun info(message: String?) = dispatch(Log.INFO, message, null)

    @JvmOverloads
    fun warn(message: String?, throwable: Throwable? = null) = dispatch(Log.WARN, message, throwable)

    fun warn(message: String?, args: Array<out Any?>, throwable: Throwable?) =
        dispatch(Log.WARN, format(message, args), throwable)

    @JvmOverloads
    fun error(message: String?, throwable: Throwable? = null) = dispatch(Log.ERROR, message, throwable)

    fun error(throwable: Throwable?, message: String?) = dispatch(Log.ERROR, message, throwable)

    fun error(throwable: Throwable) = dispatch(Log.ERROR, null, throwable)

    fun error(message: String?, args: Array<out Any?>, throwable: Throwable?) =
        dispatch(Log.ERROR, format(message, args), throwable)

    fun exception(message: String?, args: Array<out Any?>, throwable: Throwable?) =
        dispatch(Log.ERROR, format(message, args), throwable)

    fun logError(message: String?) = dispatch(Log.ERROR, message, null)

    @JvmOverloads
    fun logException(throwable: Throwable, message: String? = null) = dispatch(Log.ERROR, message, throwable)

    private fun format(message: String?, args: Array<out Any?>): String? =
        if (message == null || args.isEmpty()) message else String.format(message, *args)

    /** Hands one message to every planted tree that takes its priority (Timber's Forest). */
    protected fun dispatch(priority: Int, message: String?, throwable: Throwable?) {
        if (forest.isEmpty()) return
        var text = message ?: ""
        if (throwable != null) {
            text = if (text.isEmpty()) Log.getStackTraceString(throwable)
            else text + "\n" + Log.getStackTraceString(throwable)
        }
        for (tree in forest) {
            if (tree.isLoggable(TAG, priority)) tree.log(priority, TAG, text, throwable)
        }
    }

    companion object {
        const val TAG = "Magic"
        internal val forest = CopyOnWriteArrayList<Tree>()
    }
}

/** A destination for log messages, planted with [AppLogger.plant] (Timber's Tree). */
abstract class Tree {
    open fun isLoggable(tag: String?, priority: Int): Boolean = true

    abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
}

/** Writes every message to android.util.Log (Timber's DebugTree). */
open class LogcatTree : Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: Logger2.TAG, message)
    }
}

object AppLogger : Logger2() {
    /** The handles the code reaches the logger through; all are this logger. */
    @JvmField val logger: Logger2 = this
    @JvmField val instance: Logger2 = this
    @JvmField val tree: Logger2 = this
    val log: Logger2 get() = this

    @JvmStatic
    fun plant(tree: Tree) {
        forest.add(tree)
    }

    @JvmStatic
    fun uproot(tree: Tree) {
        forest.remove(tree)
    }

    @JvmStatic
    fun uprootAll() = forest.clear()

    @JvmStatic
    fun trees(): List<Tree> = forest.toList()

    /** A broken internal invariant (the code calls it for "called on an unattached node"). */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** Rethrows the failure a coroutine resumed with; any other value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Ig.u_2) throw result.exception
        if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
            val field = result.javaClass.getDeclaredField("exception").apply { isAccessible = true }
            throw field.get(result) as Throwable
        }
    }
}

/** The logger under its other name; Java callers reach these members statically. */
object Logger {
    @JvmField val tree: Logger2 = AppLogger
    @JvmField val instance: Logger2 = AppLogger
    @JvmField val logger: Logger2 = AppLogger

    @JvmStatic fun plant(tree: Tree) = AppLogger.plant(tree)

    @JvmStatic fun d(message: String?) = AppLogger.d(message)

    @JvmStatic fun e(throwable: Throwable?, message: String?) = AppLogger.e(throwable, message)

    @JvmStatic fun error(message: String?, throwable: Throwable?) = AppLogger.error(message, throwable)
}
