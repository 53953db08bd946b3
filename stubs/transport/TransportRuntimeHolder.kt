// Stands in for Google's datatransport runtime (transport.TransportRuntimeHolder: the runtime and
// its uploader; TransportContext with its priority). The stand-in uploader records each upload.
package transport

import priority.EventPriority

data class TransportContext(val backendName: String, val priority: EventPriority = EventPriority.DEFAULT) {
    fun withPriority(priority: EventPriority): TransportContext = copy(priority = priority)
}

class Uploader {
    val uploads = ArrayList<Pair<TransportContext, Int>>()

    fun upload(context: TransportContext, attemptNumber: Int) {
        uploads.add(context to attemptNumber)
    }
}

class TransportRuntimeHolder private constructor() {
    val uploader = Uploader()

    companion object {
        private val instance = TransportRuntimeHolder()

        @JvmStatic
        fun getInstance(): TransportRuntimeHolder = instance
    }
}
