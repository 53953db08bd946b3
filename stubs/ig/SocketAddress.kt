// Stands in for Ktor's io.ktor.network.sockets.InetSocketAddress (ktor-network, obfuscated here as
// ig.k_2): a is the JVM socket address it wraps.
@file:Suppress("ClassName")

package ig

class k_2(@JvmField val a: java.net.InetSocketAddress)
