// Stands in for kotlin-reflect's ClassLiteralValue under the obfuscated name Oh.f_2: a class id and
// how deep in arrays it is nested.
@file:Suppress("ClassName")

package Oh

class f_2(@JvmField val a: Jh.b_2, @JvmField val b: Int)
