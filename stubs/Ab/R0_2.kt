// Stands in for an obfuscated merged class (Ab.R0_2): built with kind 13 it is androidx.biometric's
// BiometricPrompt.PromptInfo (a the title, b the negative button text, c whether confirmation is
// required).
@file:Suppress("ClassName")

package Ab

class R0_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean) {
    /** Built with one value (app.bridge.TypedHolder kind 18: the EditText it watches). */
    constructor(a: Any?) : this(18, a, null, false)

    override fun toString(): String = "PromptInfo(title=$a, negativeText=$b, confirmationRequired=$c)"
}
