// Stands in for Material3's FabPlacement under the obfuscated name G3.e_2: the floating action
// button's left edge (a) and height (b) in pixels, as the Scaffold measure computes them.
@file:Suppress("ClassName")

package G3

class e_2(@JvmField val a: Int, @JvmField val b: Int)
