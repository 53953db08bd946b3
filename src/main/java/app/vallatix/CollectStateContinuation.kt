/*
 * Suspends while collecting the flow returned by s(2) on the given state flow, sending each value
 * to an AppEventCollector built with variant 2 and the questions fragment.
 */
package app.vallatix

import app.events.AppEventCollector as s1_2
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import ui.s

class CollectStateContinuation(
    private val controller: MutableStateFlow<*>,
    private val fragment: VallaTixQuestionsFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect returns only when that flow completes, so this coroutine stays suspended as long
        // as the flow keeps emitting.
        controller.s(2).collect(s1_2(2, fragment))
    }
}
