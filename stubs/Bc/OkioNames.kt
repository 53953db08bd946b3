// Stands in for Okio (served) under the obfuscated names the code uses: Bc.a0_2 a Source, Bc.H_2.E
// Okio.buffer(source); Bc.H_2.J is also Guava's ImmutableList.of(element), which the code calls by
// the same obfuscated name.
@file:Suppress("ClassName")

package Bc

import okio.buffer

typealias a0_2 = okio.Source

object H_2 {
    @JvmStatic
    fun E(source: okio.Source): okio.BufferedSource = source.buffer()

    @JvmStatic
    fun <T> J(element: T): List<T> = java.util.Collections.singletonList(element)
}
