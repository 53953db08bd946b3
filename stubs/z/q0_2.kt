// Stands in for Jetpack Compose animation core (androidx.compose.animation.core) under the obfuscated
// name z.q0_2: a is Float.VectorConverter, the converter of float animations (a value as itself).
@file:Suppress("ClassName")

package z

object q0_2 {
    @JvmField
    val a: FloatConverter = FloatConverter

    object FloatConverter {
        fun toVector(value: Float): FloatArray = floatArrayOf(value)

        fun fromVector(vector: FloatArray): Float = vector[0]
    }
}
