// Stands in for kotlin-reflect's TypeAttributeTranslators under the obfuscated name B3.k_2: a, the
// translators it holds.
@file:Suppress("ClassName")

package B3

class k_2(@JvmField val a: List<Any?>)
