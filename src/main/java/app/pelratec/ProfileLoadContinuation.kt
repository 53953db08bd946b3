/*
 * Loads one survey page's collection and reports it through output. Content is not written just
 * once: the kind-0 FilteredContentCollector collects answersFlow, so each change to the answers
 * rebuilds the page. Because a StateFlow's collect never finishes on its own, invoke stays
 * suspended until its coroutine is cancelled. Every other result type sets output once and
 * returns.
 */
package app.pelratec

import app.content.serialization.ContentData
import app.content.serialization.EmptyResult
import app.content.serialization.ErrorResult
import app.content.serialization.FallbackContentStrategy
import app.content.serialization.ImmediateContentStrategy
import api.ApiError
import app.prefs.sync.Error
import app.prefs.sync.NoContent
import app.prefs.sync.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ProfileLoadContinuation(
    private val viewModel: ColourProfileViewModel,
    private val questionIndex: Int,
    private val output: MutableStateFlow<Result<*>>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.loadCollection(questionIndex)
        when (result) {
            is ContentData -> {
                val collector = FilteredContentCollector(
                    questionIndex,
                    0,
                    viewModel,
                    result,
                    output
                )
                viewModel.answersFlow.collect(collector)
            }
            is EmptyResult -> {
                output.value = Error(ApiError(-2))
            }
            is ErrorResult -> {
                output.value = Error(result.error)
            }
            is FallbackContentStrategy -> {
                // A fallback strategy result is reported as an error with an empty message instead
                // of an error code.
                output.value = Error(ApiError(message = ""))
            }
            is ImmediateContentStrategy -> {
                output.value = NoContent()
            }
        }
    }
}
