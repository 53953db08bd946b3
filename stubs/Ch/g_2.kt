// Stands in for kotlin-reflect's JavaTypeEnhancementState under the obfuscated name Ch.g_2: b is its
// default state.
@file:Suppress("ClassName")

package Ch

open class g_2 {
    companion object {
        @JvmField
        val b = g_2()
    }
}
