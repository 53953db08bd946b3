// Stands in for Compose foundation's fling calculator settings under the obfuscated name Pb.e_2: a the
// friction, b the physical deceleration coefficient (scaled by the density).
@file:Suppress("ClassName")

package Pb

class e_2(@JvmField val kind: Int) {
    @JvmField var a: Float = 0f
    @JvmField var b: Float = 0f
}
