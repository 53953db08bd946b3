// Stands in for Jetpack Glance's Dimension (androidx.glance.unit) under the obfuscated package B2: g_2
// Dimension, f_2 Wrap (f_2.a its instance), e_2 Fill (e_2.a).
@file:Suppress("ClassName")

package B2

sealed class g_2

class f_2 private constructor() : g_2() {
    companion object {
        @JvmField
        val a: f_2 = f_2()
    }
}

class e_2 private constructor() : g_2() {
    companion object {
        @JvmField
        val a: e_2 = e_2()
    }
}
