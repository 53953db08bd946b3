// Stands in for a string-concatenation helper of the Kotlin toolchain under the obfuscated name A.w_2.
@file:Suppress("ClassName")

package A

object w_2 {
    @JvmStatic
    fun k(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d

    /** throwOnFailure(result): a failed kotlin.Result's exception is thrown; anything else passes. */
    @JvmStatic
    fun y(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
