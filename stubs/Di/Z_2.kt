// Stands in for a library value type under the obfuscated package Di that the merged class
// app.deeplink3.AppHelpers zeroes: v_2 the target with two setters (p, n), Z_2.ZERO the zero value.
@file:Suppress("ClassName")

package Di

interface v_2 {
    fun p(value: Z_2)
    fun n(value: Z_2)
}

class Z_2 private constructor(val value: Long) {
    companion object {
        @JvmField
        val ZERO = Z_2(0L)
    }
}
