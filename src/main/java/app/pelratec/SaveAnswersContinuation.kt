/*
 * Saves the survey answers for the current profile and label, then publishes the save's result to
 * output, whatever it is.
 */
package app.pelratec

import app.prefs.sync.Result
import app.prefs.sync.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class SaveAnswersContinuation(
    private val viewModel: ColourProfileViewModel,
    private val output: MutableStateFlow<Result<*>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val profile = viewModel.userProfile.first()
        val store = viewModel.answerStore
        // Keep only the answers whose keys are retained by the store
        val retained = store.primaryHolder.filter { (key, _) -> store.retainedKeys.contains(key) }
        // The holder is pruned in place before the snapshot below, so the saved map holds only
        // retained keys and the store keeps the same holder object.
        store.primaryHolder.clear()
        store.primaryHolder.putAll(retained)
        val saveAnswers = viewModel.saveAnswersUseCase
        val label = viewModel.currentLabel()
        val answers = viewModel.answerStore.primaryHolder.toMap()
        val result = saveAnswers.saveAnswers(label, answers, profile)
        if (result is Success<*>) {
            // Only a successful save copies the current answersFlow value into answerMapFlow.
            viewModel.answerMapFlow.value = viewModel.answersFlow.value.toMap()
        }
        output.value = result
    }
}
