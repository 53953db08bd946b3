// Stands in for a library's TLS socket set-up under the names app.core.ChannelConfig kind 10 uses: TlsProtocol the TLS versions (toString the protocol name), AnchorController the socket factory enabling those protocols.
package app.util4

enum class TlsProtocol(private val protocol: String) {
    TLS_1_0("TLSv1"), TLS_1_1("TLSv1.1"), TLS_1_2("TLSv1.2"), TLS_1_3("TLSv1.3");

    override fun toString(): String = protocol
}

class AnchorController(@JvmField val enabledProtocols: Array<String?>)
