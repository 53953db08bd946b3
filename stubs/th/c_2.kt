// Stands in for kotlin-reflect's LookupTracker under the obfuscated name th.c_2: a is DO_NOTHING,
// which records no lookups.
@file:Suppress("ClassName")

package th

open class c_2 {
    companion object {
        @JvmField
        val a = c_2()
    }
}
