// Stands in for protobuf's ByteString (Kh.e_2) and RopeByteString (Kh.F_2) under their obfuscated
// names: size(), l() isBalanced; a rope joins c (left) and d (right), b is its total length and
// F_2.h the minimum length by tree depth (the Fibonacci table protobuf balances ropes with).
@file:Suppress("ClassName")

package Kh

abstract class e_2 {
    abstract fun size(): Int

    /** The depth of this string's tree (0 for a flat string). */
    open fun depth(): Int = 0

    open fun l(): Boolean = true
}

class F_2(@JvmField val c: e_2, @JvmField val d: e_2) : e_2() {
    @JvmField
    val b: Int = c.size() + d.size()

    private val treeDepth: Int = maxOf(c.depth(), d.depth()) + 1

    override fun size(): Int = b

    override fun depth(): Int = treeDepth

    override fun l(): Boolean = b >= h[treeDepth]

    companion object {
        @JvmField
        val h: IntArray = run {
            val lengths = ArrayList<Int>()
            var f1 = 1
            var f2 = 1
            while (f2 > 0) {
                lengths.add(f2)
                val next = f1 + f2
                f1 = f2
                f2 = next
            }
            lengths.add(Int.MAX_VALUE)
            lengths.toIntArray()
        }
    }
}
