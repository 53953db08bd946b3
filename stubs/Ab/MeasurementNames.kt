// Stand-ins for Play services measurement internals under the obfuscated names the code uses:
// H0_2 the event listener an interceptor implements (c = onEvent), L_2 the measurement logger (j its
// warning writer), p0_2 the measurement core (i its logger; e checks that a component exists; a MeasurementRuntime, so it has the remote-service client) and
// w0_2 a holder whose b the Crashlytics settings continuation reads; H1_2 the measurement service (l
// its core, V0() its worker whose Q2 runs a task), l0_2 the task that logs one event on the worker,
// L0_2 the client-side event recorder (c3 records an event). Warnings go to android.util.Log.
@file:Suppress("ClassName")

package Ab

import android.os.Bundle
import android.util.Log

interface H0_2 {
    fun c(timestamp: Long, params: Bundle?, origin: String?, name: String?)
}

class L_2 {
    @JvmField
    val j: Writer = Writer()

    /** The error writer. */
    @JvmField
    val g: Writer = Writer()

    /** The warning writer of the install-referrer checks. */
    @JvmField
    val o: Writer = Writer()

    class Writer {
        fun e(arg: Any?, message: String) {
            Log.w("FA", "$message: $arg")
        }

        fun f(message: String) {
            Log.w("FA", message)
        }
    }
}

class p0_2(@JvmField val i: L_2) : app.dispatch.MeasurementRuntime() {
    /** The app's context the measurement core runs in. */
    @JvmField
    var a: android.content.Context? = null

    companion object {
        @JvmStatic
        fun e(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}

class w0_2(@JvmField var b: Any?)

class H1_2(@JvmField val l: p0_2?) {
    private val worker = Worker()

    fun V0(): Worker = worker

    class Worker {
        fun Q2(task: Runnable) {
            task.run()
        }
    }
}

class l0_2(
    @JvmField val owner: Any?,
    @JvmField val key: String?,
    @JvmField val value: String?,
    @JvmField val params: Bundle?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        Log.d("FA", "Logging event (kind $kind): $key $value $params")
    }
}

class L0_2 {
    /** The events recorded, in order: origin, name, params, time. */
    @JvmField
    val events = ArrayList<List<Any?>>()

    fun c3(origin: String, name: String, params: Bundle?, custom: Boolean, fromClient: Boolean, timestamp: Long) {
        events.add(listOf(origin, name, params, timestamp))
    }
}
