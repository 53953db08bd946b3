// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons (Kotlin's standard library; internal
// there) under the obfuscated name Mg.a_2: its COROUTINE_SUSPENDED is the real suspension marker.
@file:Suppress("ClassName")

package Mg

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

typealias CoroutineSingletons = a_2
