// Stands in for Kotlin's ArrayAsCollection under the obfuscated name Fb.i_2 (R8 merged it there):
// a read-only collection over the values it is given.
@file:Suppress("ClassName")

package Fb

class i_2<T>(@JvmField val a: List<T>, @JvmField val isVarargs: Boolean) : AbstractCollection<T>() {
    override val size: Int get() = a.size
    override fun iterator(): Iterator<T> = a.iterator()
}
