// Stands in for Ktor's HttpRequestData (ktor-client-core) under the obfuscated name Xf.d_2: a the URL,
// b the method, c the headers, d the body.
@file:Suppress("ClassName")

package Xf

class d_2(
    @JvmField val a: bg.Url,
    @JvmField val b: bg.u_2,
    @JvmField val c: bg.HeadersValues,
    @JvmField val d: eg.f_2,
)
