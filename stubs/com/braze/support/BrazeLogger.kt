// Stand-in for Braze's com.braze.support.BrazeLogger: logs to android.util.Log when verbose logging
// is on (or the priority is W/E). The obfuscated one-letter members are Braze's internal log-message
// lambdas; they give the message's name.
package com.braze.support

import android.util.Log

object BrazeLogger {
    enum class Priority(val logLevel: Int) { E(Log.ERROR), V(Log.VERBOSE), I(Log.INFO), W(Log.WARN), D(Log.DEBUG) }

    @JvmStatic
    var logLevel: Int = Log.INFO

    @JvmStatic
    fun enableVerboseLogging() {
        logLevel = Log.VERBOSE
    }

    @JvmStatic
    @JvmOverloads
    fun brazelog(tag: String, priority: Priority = Priority.D, throwable: Throwable? = null, message: () -> String) {
        if (priority.logLevel < logLevel) return
        val text = message()
        when (priority) {
            Priority.E -> Log.e(tag, text, throwable)
            Priority.W -> Log.w(tag, text, throwable)
            Priority.I -> Log.i(tag, text, throwable)
            Priority.V -> Log.v(tag, text, throwable)
            Priority.D -> Log.d(tag, text, throwable)
        }
    }

    /** The form Braze uses inside its own classes: the receiver's class names the tag. */
    @JvmStatic
    @JvmOverloads
    fun Any.brazelog(priority: Priority = Priority.D, throwable: Throwable? = null, message: () -> String) =
        brazelog("Braze v" + javaClass.simpleName, priority, throwable, message)

    @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeLogger.a", args)
    @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeLogger.b", args)
    @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeLogger.c", args)
    @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeLogger.e", args)
    @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeLogger.f", args)
    @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeLogger.g", args)
    @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeLogger.h", args)
}

/** What Braze's internal log-message lambdas (the obfuscated static members) give here: their name and arguments. */
object BrazeInternalMessage {
    @JvmStatic
    fun of(name: String, args: Array<out Any?>): String =
        if (args.isEmpty()) name else args.joinToString(", ", "$name(", ")")
}
