// Stands in for Play services measurement's internals under their obfuscated names: i1_2 the
// default-event-params proto (C() its builder; z sets its timestamp; c() its bytes), l1_2 a
// parameter proto (D() its builder, g its name), U0_2 an EES config (p() its version), x_2 the EES
// engine (b runs an event; c its state: a the original event, b the edited one, c the events it
// created), d_2 an EES event (a name, b time, c params), L_2 an engine error, Q_2 the network lock
// class, W_2 a caller waiting for a string result.
@file:Suppress("ClassName")

package com.google.android.gms.internal.measurement

class l1_2 private constructor(val name: String?, val value: Any?) {
    class Builder {
        var name: String? = null
        var value: Any? = null

        fun g(name: String) {
            this.name = name
        }

        fun build(): l1_2 = l1_2(name, value)
    }

    companion object {
        @JvmStatic
        fun D(): Builder = Builder()
    }
}

class i1_2 {
    var timestamp = 0L
    val params = ArrayList<l1_2>()

    /** The bytes stored for the parameters (name=value lines). */
    fun c(): ByteArray = params.joinToString("\n") { "${it.name}=${it.value}" }.toByteArray()

    class Builder {
        @JvmField
        val b = i1_2()

        /** copyOnWrite: the message is built in place. */
        fun d() {}

        fun f(param: l1_2.Builder) {
            b.params.add(param.build())
        }

        fun a(): Any = b
    }

    companion object {
        @JvmStatic
        fun C(): Builder = Builder()

        @JvmStatic
        fun z(timestamp: Long, message: i1_2) {
            message.timestamp = timestamp
        }
    }
}

class U0_2(private val version: Int) {
    fun p(): Int = version
}

class d_2(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: Map<String, Any?>) {
    override fun equals(other: Any?): Boolean = other is d_2 && other.a == a && other.b == b && other.c == c

    override fun hashCode(): Int = (a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode()
}

class L_2(message: String) : Exception(message)

/** The EES engine's state after an event: the event as received (a), as edited (b), the created ones (c). */
class EesState {
    lateinit var a: d_2

    lateinit var b: d_2

    @JvmField
    val c = ArrayList<d_2>()
}

/** The EES engine: with no rules loaded, an event passes unedited. */
open class x_2 {
    @JvmField
    val c = EesState()

    open fun b(event: d_2): Boolean {
        c.a = event
        c.b = event
        c.c.clear()
        return true
    }
}

class Q_2

fun interface W_2 : android.os.IInterface {
    fun a(value: String?)

    /** A bundle result (IBundleReceiver); a receiver that only takes strings is handed the bundle as text. */
    fun b(result: android.os.Bundle?) {
        a(result?.toString())
    }

    override fun asBinder(): android.os.IBinder? = null
}
