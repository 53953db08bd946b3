// Stands in for a Play services/Tink provider pair under the obfuscated package xc (e_2 a provider whose
// a() gives the value; d_2 the source app.bridge.TypedHolder reads it from).
@file:Suppress("ClassName")

package xc

interface e_2 {
    fun a(): Any
}

fun interface d_2 {
    fun a(): Any?
}
