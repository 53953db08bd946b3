// Stands in for an R8-merged class of library lambdas under the obfuscated name X.Y1_2 (the int is the
// merged class's kind). Kind 12 is kotlin-reflect's toString of an annotation instance it creates:
// "@" + the annotation class's name + "(" + name=value pairs + ")".
@file:Suppress("ClassName")

package X

class Y1_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> String {
    override fun invoke(): String {
        val annotationClass = first as Class<*>
        val values = second as Map<*, *>
        return values.entries.joinToString(", ", "@" + annotationClass.canonicalName + "(", ")") { (key, value) ->
            val text = when (value) {
                is BooleanArray -> value.contentToString()
                is CharArray -> value.contentToString()
                is ByteArray -> value.contentToString()
                is ShortArray -> value.contentToString()
                is IntArray -> value.contentToString()
                is FloatArray -> value.contentToString()
                is LongArray -> value.contentToString()
                is DoubleArray -> value.contentToString()
                is Array<*> -> value.contentToString()
                else -> value.toString()
            }
            "$key=$text"
        }
    }
}
