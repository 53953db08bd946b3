// Stands in for Compose foundation's lazy-layout pieces under the obfuscated package z: s_2 an
// interval lookup (get(index) gives the interval holding an item), D_2 the interval's content.
@file:Suppress("ClassName")

package z

interface s_2 {
    fun get(index: Int): D_2
}

open class D_2
