// Stands in for Firebase's com.google.firebase.inject.Provider under the obfuscated name Ld.b_2.
@file:Suppress("ClassName")

package Ld

fun interface b_2<T> {
    fun get(): T
}
