package app.vallatix

import androidx.lifecycle.withResumed
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsLandingFragment
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.fragment.findNavController

// Pops the back stack once the fragment has reached the resumed state.
class QuestionsLandingResumeLambda(private val fragment: VallaTixQuestionsLandingFragment) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {fragment.withResumed {fragment.findNavController().popBackStack()} } }
