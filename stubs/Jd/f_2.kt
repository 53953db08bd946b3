// Stands in for kotlin-reflect's EnumEntriesDeserializationSupport / resolver pieces under the
// obfuscated name Jd.f_2: the storage manager and the extra resolvers it was made with.
@file:Suppress("ClassName")

package Jd

class f_2(@JvmField val a: Zh.l_2, @JvmField val b: List<Any?>)
