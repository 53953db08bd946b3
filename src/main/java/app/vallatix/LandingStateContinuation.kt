/*
 * Collects the landing questions flow for as long as the coroutine runs, sending each value to an
 * AppEventCollector built with variant 3 and the landing fragment.
 */
package app.vallatix

import app.events.AppEventCollector as s1_2
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsLandingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LandingStateContinuation(
    private val questions: Flow<Any?>,
    private val fragment: VallaTixQuestionsLandingFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        questions.collect(s1_2(3, fragment))
    }
}
