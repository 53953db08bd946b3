// Stands in for kotlin-reflect's AnnotationConstructorCaller invocation handler (not served as such)
// under the obfuscated name gh.d_2: the proxy of an annotation instance answers annotationType,
// toString, hashCode and equals, and each argument method with its value.
@file:Suppress("ClassName")

package gh

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class d_2(
    @JvmField val annotationClass: Class<*>,
    @JvmField val values: Map<*, *>,
    @JvmField val toStringLazy: Lazy<*>,
    @JvmField val hashCodeLazy: Lazy<*>,
    @JvmField val methods: List<*>,
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val name = method.name
        // A method that is neither one of these four nor an argument name throws
        // UnsupportedOperationException in this stub, where kotlin-reflect throws
        // KotlinReflectionInternalError with the same message.
        return when {
            name == "annotationType" -> annotationClass
            name == "toString" -> toStringLazy.value
            name == "hashCode" -> hashCodeLazy.value
            name == "equals" && args != null && args.size == 1 -> equalsOther(args[0])
            values.containsKey(name) -> values[name]
            else -> throw UnsupportedOperationException("Method is not supported: $method (args: ${args?.toList()})")
        }
    }

    private fun equalsOther(other: Any?): Boolean {
        val annotation = other as? Annotation ?: return false
        if (annotation.annotationClass.java != annotationClass) return false
        for (m in methods) {
            val method = m as Method
            val mine = values[method.name]
            val theirs = method.invoke(annotation)
            val same = when (mine) {
                is BooleanArray -> mine.contentEquals(theirs as BooleanArray)
                is CharArray -> mine.contentEquals(theirs as CharArray)
                is ByteArray -> mine.contentEquals(theirs as ByteArray)
                is ShortArray -> mine.contentEquals(theirs as ShortArray)
                is IntArray -> mine.contentEquals(theirs as IntArray)
                is FloatArray -> mine.contentEquals(theirs as FloatArray)
                is LongArray -> mine.contentEquals(theirs as LongArray)
                is DoubleArray -> mine.contentEquals(theirs as DoubleArray)
                is Array<*> -> mine.contentEquals(theirs as Array<*>)
                else -> mine == theirs
            }
            if (!same) return false
        }
        return true
    }
}
