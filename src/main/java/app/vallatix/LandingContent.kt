package app.vallatix

import androidx.compose.runtime.Composable
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsLandingFragment

/**
 * The questions landing screen's content as the fragment sets it: the themed form of
 * [LandingContentLambda2] (any mode but 0 wraps the screen in the app theme); [onBack] leaves.
 */
@Composable
fun LandingContent(fragment: VallaTixQuestionsLandingFragment, onBack: () -> Unit) {
    LandingContentLambda2(fragment, onBack, 1)()
}
