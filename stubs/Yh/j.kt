// Stands in for an R8-merged class of kotlin-reflect lambdas (not served as such) under the obfuscated
// name Yh.j (the int is the merged class's kind). Kind 28 is the hashCode of an annotation instance
// that kotlin-reflect creates: the sum over its values of (127 * name's hash) xor value's hash, as
// java.lang.annotation.Annotation.hashCode defines it.
@file:Suppress("ClassName")

package Yh

class j(@JvmField val kind: Int, @JvmField val captured: Any?) : () -> Int {
    override fun invoke(): Int {
        val values = captured as Map<*, *>
        var result = 0
        for ((key, value) in values) {
            val valueHash = when (value) {
                is BooleanArray -> value.contentHashCode()
                is CharArray -> value.contentHashCode()
                is ByteArray -> value.contentHashCode()
                is ShortArray -> value.contentHashCode()
                is IntArray -> value.contentHashCode()
                is FloatArray -> value.contentHashCode()
                is LongArray -> value.contentHashCode()
                is DoubleArray -> value.contentHashCode()
                is Array<*> -> value.contentHashCode()
                else -> value.hashCode()
            }
            result += (127 * key.hashCode()) xor valueHash
        }
        return result
    }
}
