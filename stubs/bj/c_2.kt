// Stands in for Timber (com.jakewharton.timber.Timber) under the obfuscated name the code uses:
// bj.c_2 is Timber, its static Forest is `a` (of type a_2, as Java callers name it); b, d, g, k are
// its debug, error, info and warn calls (l warn with a throwable) (c the error call without a throwable). Messages go to android.util.Log.
package bj

import android.util.Log

/** Timber.Forest as the Java callers name its type. */
open class a_2 internal constructor() {
    fun b(message: String?, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    /** Timber.e(message, args). */
    fun c(message: String?, vararg args: Any?) {
        Log.e(TAG, format(message, args))
    }

    fun d(message: String?, args: Array<Any>, error: Throwable?) {
        Log.e(TAG, format(message, args), error)
    }

    fun g(message: String?, vararg args: Any?) {
        Log.i(TAG, format(message, args))
    }

    fun k(message: String?, vararg args: Any?) {
        Log.w(TAG, format(message, args))
    }

    /** Timber.w(throwable, message, args) (the learn hit mapper's unparsable dates). */
    fun l(message: String?, args: Array<Any>, error: Throwable?) {
        Log.w(TAG, format(message, args), error)
    }

    /** Timber.e(throwable): logs the error with its stack trace. */
    fun e(error: Throwable?) {
        Log.e(TAG, error?.message ?: "", error)
    }

    private fun format(message: String?, args: Array<out Any?>): String =
        if (message == null) "" else if (args.isEmpty()) message else message.format(*args)

    companion object {
        private const val TAG = "Magic"
    }
}

class c_2 private constructor() {
    class Forest internal constructor() : a_2()

    companion object {
        @JvmField
        val a = Forest()

        /** Timber.d as Kotlin callers write it on the class. */
        fun b(message: String?, vararg args: Any?) = a.b(message, *args)
    }
}
