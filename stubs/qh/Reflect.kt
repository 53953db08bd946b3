// Stands in for kotlin-reflect's runtime pieces (not served as such) under the obfuscated package qh:
// d_2 is RuntimeErrorReporter (b its instance), b_2 ReflectKotlinClass (a class with its read header).
@file:Suppress("ClassName")

package qh

class d_2 private constructor() : Wh.m_2 {
    companion object {
        @JvmField
        val b: d_2 = d_2()
    }
}

class b_2(@JvmField val klass: Class<*>, @JvmField val classHeader: Dh.c_2)
