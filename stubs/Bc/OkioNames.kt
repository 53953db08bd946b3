// Stands in for Okio (served) under the obfuscated names the code uses: Bc.a0_2 a Source, Bc.H_2.E
// Okio.buffer(source).
@file:Suppress("ClassName")

package Bc

import okio.buffer

typealias a0_2 = okio.Source

object H_2 {
    @JvmStatic
    fun E(source: okio.Source): okio.BufferedSource = source.buffer()
}
