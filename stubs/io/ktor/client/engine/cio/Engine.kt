// Stands in for Ktor's CIO client engine (ktor-client-cio, not served) under its obfuscated names:
// d_2 is the engine (e its config, g its endpoints by "host:port:protocol", h its connection
// factory, j its coroutine context); n_2 an Endpoint, the connections to one host and port (a host,
// b port, c whether the protocol is secure, d the engine's config, e the connection factory, f the
// coroutine context, g what runs when it is done, k the updater of its open-connection count);
// o_2 CIOEngineConfig (b its https TLS builder); ConnectionFactory the engine's connection limits
// (v releases an address's connection: no limits are kept here, nothing connects through it).
@file:Suppress("ClassName")

package io.ktor.client.engine.cio

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class n_2(
    @JvmField val a: String,
    @JvmField val b: Int,
    @JvmField val c: Boolean,
    @JvmField val d: o_2,
    @JvmField val e: ConnectionFactory,
    @JvmField val f: CoroutineContext,
    @JvmField val g: Function0<*>,
) {
    /** The endpoint's open connections (counted through [k]). */
    @Volatile
    @JvmField
    var connections: Int = 0

    companion object {
        @JvmField
        val k: AtomicIntegerFieldUpdater<n_2> = AtomicIntegerFieldUpdater.newUpdater(n_2::class.java, "connections")
    }
}

class d_2(
    @JvmField val e: o_2 = o_2(),
    @JvmField val h: ConnectionFactory = ConnectionFactory(),
    @JvmField val j: CoroutineContext = EmptyCoroutineContext,
) {
    @JvmField
    val g: ConcurrentHashMap<String, n_2> = ConcurrentHashMap()
}

class o_2 {
    @JvmField
    val b: jg.M_2 = jg.M_2()
}

class ConnectionFactory {
    /** release(address): gives back [address]'s connection slot (no limits are kept here). */
    fun v(address: io.ktor.network.sockets.InetSocketAddress) = Unit
}
