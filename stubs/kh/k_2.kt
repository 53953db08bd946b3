// Stands in for kotlin-reflect's JvmBuiltIns under the obfuscated name kh.k_2: H() is its customizer,
// which serves both as the additional class parts provider (nh.b_2) and the platform declaration
// filter (nh.d_2); with no JDK members added it gives nothing and filters nothing.
@file:Suppress("ClassName")

package kh

open class k_2 {
    class Customizer : nh.b_2, nh.d_2

    private val customizer = Customizer()

    fun H(): Customizer = customizer
}
