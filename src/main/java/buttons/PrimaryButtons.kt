package buttons

import action.PrimaryButton as AppPrimaryButton
import androidx.compose.runtime.Composer

/** The app's primary button ([action.PrimaryButton]) as the compiled sheet body calls it, change mask and composer first. */
object PrimaryButtons {
    @JvmStatic
    fun PrimaryButton(changed: Int, composer: Composer, state: runtime.StateValue, text: String, onClick: () -> Unit, modifier: o0.p_2) {
        AppPrimaryButton(text, onClick, modifier)
    }
}
