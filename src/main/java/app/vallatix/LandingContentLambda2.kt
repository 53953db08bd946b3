/*
 * Builds the landing fragment's Compose content by passing a remembered fragment action and the
 * given landing state to LandingScreen.
 */
package app.vallatix

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.LandingFragmentAction
import app.landing.LandingScreen
import app.landing.LandingScreenState
import app.dispatch3.AppTheme
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsLandingFragment

class LandingContentLambda2(
    private val fragment: VallaTixQuestionsLandingFragment,
    private val onBack: LandingScreenState,
    private val mode: Int,
) {

    // Mode 0 renders the landing screen, any other mode wraps it in the app theme
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> Box(Modifier) {
                // Keyed on the fragment, so one LandingFragmentAction survives recompositions and
                // a new one is made only when the fragment instance changes.
                val action = remember(fragment) { LandingFragmentAction(12, fragment) }
                LandingScreen(null, action, onBack)
            }

            else -> AppTheme {
                // Passing mode 0 makes the nested call take the Box branch, so the theme is
                // applied once and the recursion stops.
                LandingContentLambda2(fragment, onBack, 0)()
            }
        }
    }
}
