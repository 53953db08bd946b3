// Stands in for Ktor's io.ktor.network.tls (ktor-network-tls, not served) under the obfuscated
// package jg: d0_2 is TLSVersion, c_2 CipherSuite (a its 2-byte code), N_2 TLSConfig (a the server
// name, e the cipher suites), J_2 the client handshake (a its config, d the client random), M_2
// TLSConfigBuilder (a the certificates, b the trust manager, c the server name). Only what the
// copied ClientHello writer and the CIO engine's TLS setup read.
@file:Suppress("ClassName")

package jg

/** TLSVersion with its 2-byte code. */
enum class d0_2(val code: Int) {
    SSL3(0x0300),
    TLS10(0x0301),
    TLS11(0x0302),
    TLS12(0x0303),
}

/** A cipher suite by its 2-byte code. */
class c_2(@JvmField val a: Short)

/** TLSConfig: the server name sent in the hello and the cipher suites offered. */
class N_2(@JvmField val a: String?, @JvmField val e: List<c_2>)

/** The client side of a handshake: its config and the 32-byte client random. */
class J_2(@JvmField val a: N_2, @JvmField val d: ByteArray)

/** TLSConfigBuilder. */
class M_2 {
    @JvmField
    var a: MutableList<Any> = ArrayList()

    @JvmField
    var b: Any? = null

    @JvmField
    var c: String? = null
}
