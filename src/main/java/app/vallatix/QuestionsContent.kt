package app.vallatix

import androidx.compose.runtime.Composable
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The questions screen's content as the fragment sets it: the themed form of
 * [QuestionsContentLambda] (any mode but 0 wraps the screen in the app theme).
 */
@Composable
fun QuestionsContent(
    fragment: VallaTixQuestionsFragment,
    backTaps: Flow<*>,
    questionsState: MutableStateFlow<*>,
    proceedTaps: Flow<*>,
) {
    QuestionsContentLambda(fragment, backTaps, questionsState, proceedTaps, 1)()
}
