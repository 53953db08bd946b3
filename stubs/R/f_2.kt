// Stands in for kotlinx.coroutines' MutableStateFlow(value) (served) under the obfuscated name the
// learn view models use (R.f_2.x): a served MutableStateFlow holding the first value.
@file:Suppress("ClassName")

package R

import kotlinx.coroutines.flow.MutableStateFlow

object f_2 {
    @JvmStatic
    fun x(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    /** A string concatenation the compiler merged here: a + b + c. */
    @JvmStatic
    fun n(a: String?, b: String?, c: Char): String = a + b + c

    /** The error for a list that holds more than was read: it names the next element. */
    @JvmStatic
    fun e(iterator: Iterator<*>): Throwable = IllegalArgumentException("Unexpected element: " + iterator.next())
}
