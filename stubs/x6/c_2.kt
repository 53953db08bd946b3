// Stands in for androidx.core's Consumer under the obfuscated name x6.c_2: o(value) is accept.
@file:Suppress("ClassName")

package x6

interface c_2<T> {
    fun o(value: T)
}
