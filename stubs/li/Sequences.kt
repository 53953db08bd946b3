// Stands in for kotlin.sequences (served: the Kotlin standard library) under the obfuscated package
// li: q_2.e is generateSequence(seed, next), u_2.n last() and u_2.g count(). Each hands on.
@file:Suppress("ClassName")

package li

object q_2 {
    @JvmStatic
    fun <T : Any> e(seed: T?, nextFunction: (T) -> T?): Sequence<T> = generateSequence(seed, nextFunction)
}

object u_2 {
    @JvmStatic
    fun <T> n(sequence: Sequence<T>): T = sequence.last()

    @JvmStatic
    fun <T> g(sequence: Sequence<T>): Int = sequence.count()
}
