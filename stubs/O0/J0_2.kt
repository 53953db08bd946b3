// Stands in for Compose UI's MotionDurationScaleImpl (androidx.compose.ui.platform) under its obfuscated
// name O0.J0_2: the window recomposer's animation duration scale, fed from the system's animator scale.
// a is its float state; k sets the state's value.
@file:Suppress("ClassName")

package O0

class J0_2 {
    @JvmField
    val a = ScaleFactorState(1f)

    /** The current scale factor. */
    val scaleFactor: Float get() = a.value

    class ScaleFactorState(var value: Float) {
        fun k(newValue: Float) {
            value = newValue
        }
    }
}
