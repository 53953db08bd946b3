// Stands in for Ktor's OutgoingContent.NoContent (ktor-http) under the obfuscated name Zf.b_2: a body
// with nothing to send.
@file:Suppress("ClassName")

package Zf

abstract class b_2 : eg.f_2() {
    override fun a(): Long? = 0L
}
