package buttons

import action.PrimaryButton as AppPrimaryButton
import androidx.compose.runtime.Composer

/** The app's primary button ([action.PrimaryButton]) in the compiled form util.HelpSection calls it (text, click, modifier, enabled, composer, masks). */
object AppButtons {
    @JvmStatic
    fun primaryButton(text: String, onClick: () -> Any?, modifier: o0.p_2, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        // Bit 8 of defaults: enabled was not passed, so the button is enabled.
        AppPrimaryButton(text, { onClick() }, modifier, if (defaults and 8 != 0) true else enabled)
    }
}
