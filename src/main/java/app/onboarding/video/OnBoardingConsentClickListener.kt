/*
 * On click, calls the fragment's requestConsent with the clicked view, passing true for selector 0
 * and false for any other selector.
 */
package app.onboarding.video

import android.view.View
import com.elvalin.magic.view.onboarding.OnBoardingConsentFragment

class OnBoardingConsentClickListener(
    private val fragment: OnBoardingConsentFragment,
    private val selector: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (selector) {
            0 -> fragment.requestConsent(view, true)
            else -> fragment.requestConsent(view, false)
        }
    }
}
