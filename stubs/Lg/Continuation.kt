// Stands in for kotlin.coroutines.Continuation (Kotlin's standard library) under the obfuscated name
// the Kotlin code uses (Lg.a_2). Java can't see a typealias: the Java lines name the real interface.
@file:Suppress("ClassName")

package Lg

typealias a_2<T> = kotlin.coroutines.Continuation<T>
