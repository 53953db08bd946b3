// Stands in for kotlin-reflect's LookupLocation (not served as such) under the obfuscated name th.b_2: location is where a lookup comes from (none here).
@file:Suppress("ClassName")

package th

interface b_2 {
    val location: Any? get() = null
}
