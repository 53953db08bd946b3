// Stands in for datatransport's TransportFactoryImpl under the obfuscated name La.q_2: a(name,
// encoding, transformer) gives the transport of one log source; its m(event, callback) is schedule.
// Google's transport backend cannot be had: each event is transformed and recorded, and the callback
// is told it was sent (null error).
@file:Suppress("ClassName")

package La

import standin.VendorCalls

open class q_2 : Ia.f_2 {
    class Transport(
        @JvmField val name: String,
        @JvmField val encoding: Ia.c_2,
        @JvmField val transformer: Any?,
    ) {
        fun m(event: Ia.a_2, callback: A3.a_2) {
            val payload = (transformer as? md.b_2)?.apply(event.a) ?: event.a
            VendorCalls.record("datatransport", name, encoding.a, payload)
            callback.a(null)
        }
    }

    fun a(name: String, encoding: Ia.c_2, transformer: Any?): Transport = Transport(name, encoding, transformer)
}
