/*
 * Handles leaving a questions page. It adds the page's survey question ids to the view model's
 * answer store, then either navigates to the next page or, on the last page, launches
 * CalculateScoresContinuation on the view model's IO dispatcher and switches the screen to content
 * driven by a new result state. It takes one value each from the questions state flow and the
 * question-count flow, so both must hold values of the expected types.
 */
package app.vallatix

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import vallatix.result.QuestionItemUiState as VallaTixQuestions
import app.pelratec.SaveAnswersContinuation as CalculateScoresContinuation
import app.enums.SurveyQuestionWidgetData
import app.navigation2.NavigationHelper
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoadQuestionsContinuation(
    private val fragment: VallaTixQuestionsFragment,
    private val scope: MutableStateFlow<*>,
    private val callback: Flow<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val questionsSnapshot = fragment.viewModel
        // Only the current value is taken. It must be Success holding VallaTixQuestions, or
        // the casts below throw.
        val questions = scope.first() as UiState<*>

        // Collect the ids of the survey questions on this page into the answer store
        val items = ((questions as Success<*>).data as VallaTixQuestions).survey.items
        // Only SurveyQuestionWidgetData items give ids, and other item kinds are skipped. Because
        // the store is a LinkedHashSet, ids already present are not added twice and insertion
        // order is kept.
        val questionIds = items
            .filterIsInstance<SurveyQuestionWidgetData>()
            .map { it.question.id }
        (questionsSnapshot.answerStore.retainedKeys as LinkedHashSet<Any?>).addAll(questionIds)

        // first() suspends until the count flow emits, then stops collecting after that single
        // value.
        val questionCount = (callback.first() as Number).toInt()
        val index = fragment.questionArgs.value.index

        // The index is zero-based. With 5 questions, pages 0 to 3 navigate to index + 1, and page
        // 4 takes the else branch.
        if (index < questionCount - 1) {
            val link = fragment.findNavController()
            val title = fragment.questionArgs.value.title
            val action = ActionQuestionToNextQuestion(title, index + 1)
            NavigationHelper.navigate(link, action, null)
        } else {
            val resultsViewModel = fragment.viewModel
            // Starts as Loading(null). The launched block and the content set below both receive
            // this same flow.
            val result = MutableStateFlow<UiState<*>>(Loading(null))
            resultsViewModel.viewModelScope.launch(
                resultsViewModel.ioDispatcher,
                block = CalculateScoresContinuation(resultsViewModel, result),
            )
            // launch returns at once, so saveResult runs without waiting for the launched work to
            // finish.
            fragment.saveResult("auto save")
            (fragment.binding!!.toolbarLayout.collapsingToolbar as CollapsingToolbarLayout).setTitle(
                fragment.getString(2132017956).uppercase(Locale.ROOT)
            )
            (fragment.binding!!.composeView as ComposeView).setContent {
                QuestionsContentLambda2(result, fragment, 1)(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
