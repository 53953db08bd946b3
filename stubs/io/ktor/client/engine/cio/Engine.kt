// Stands in for Ktor's CIO client engine (ktor-client-cio, not served) under its obfuscated names:
// n_2 is the engine (d its config), o_2 CIOEngineConfig (b its https TLS builder).
@file:Suppress("ClassName")

package io.ktor.client.engine.cio

class n_2(@JvmField val d: o_2)

class o_2 {
    @JvmField
    val b: jg.M_2 = jg.M_2()
}
