// Stands in for the library class the obfuscated E4.i_2 names: ViewPager2's page-aware accessibility
// provider, d_3 the pager it acts on.
@file:Suppress("ClassName")

package E4

open class i_2(@JvmField var d_3: Any? = null)
