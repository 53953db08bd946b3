package app.actions

import androidx.navigation.fragment.findNavController
import app.navigation2.NavigationHelper
import app.vallatix.ActionToQuestionFlow
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsLandingFragment
import java.util.Locale

/**
 * The questions landing's start action (kind 12, the one form called): on to the first question,
 * titled with the VallaTix title in capitals (Locale.ROOT, so it does not vary with the device).
 * The same body stands as kind 12 of the merged holder app.functions.SwitchFunction0, which does
 * not compile yet.
 */
class LandingFragmentAction(val kind: Int, val fragment: VallaTixQuestionsLandingFragment) : () -> Unit {
    override fun invoke() {
        val title = fragment.getString(2132017956).uppercase(Locale.ROOT)
        NavigationHelper.navigate(fragment.findNavController(), ActionToQuestionFlow(title), null)
    }
}
