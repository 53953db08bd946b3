// Stands in for a dismiss listener under the obfuscated name ic.f_2 (a is told the dismiss reason).
@file:Suppress("ClassName")

package ic

fun interface f_2 {
    fun a(reason: Int)
}
