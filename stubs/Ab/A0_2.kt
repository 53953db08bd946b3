// Stands in for Ktor's io.ktor.http.HeadersBuilder (served, final) under the obfuscated name Ab.A0_2:
// m1 is appendAll; the Ktor builder is kept in headers.
@file:Suppress("ClassName")

package Ab

import io.ktor.http.HeadersBuilder

class A0_2 {
    @JvmField
    val headers: HeadersBuilder = HeadersBuilder()

    fun m1(name: String, values: List<String>) {
        headers.appendAll(name, values)
    }
}
