// Stand-in for Firebase transport's TransportContext (runtime.DeliveryContext).
package runtime

data class DeliveryContext(val backendName: String, val extras: ByteArray?, val priority: Int)
