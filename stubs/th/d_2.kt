// Stands in for kotlin-reflect's LookupLocation (not served as such) under the obfuscated name th.d_2:
// where a lookup in a scope comes from.
@file:Suppress("ClassName")

package th

interface d_2 {
    companion object {
        /** NoLookupLocation.FOR_NON_TRACKED_SCOPE: a lookup nothing tracks. */
        @JvmField val FOR_NON_TRACKED_SCOPE: d_2 = object : d_2 {}
    }
}
