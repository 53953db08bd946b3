package app.learn.nav

import app.learn.LearnLandingSuspendLambda
import com.elvalin.magic.learn.presentation.view.LearnLandingFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Combines both flows through the fragment's transform and collects the result.
 */
suspend fun CollectVideoListCoroutine(
    flow: Flow<Any?>,
    flow2: Flow<Any?>,
    fragment: LearnLandingFragment,
) {
    // combine emits only after both flows have produced a value, then again whenever either emits.
    flow.combine(
        flow2,
        transform = LearnLandingSuspendLambda(fragment, null, 5) as suspend (Any?, Any?) -> Any?,
    )
        .collect(EmptyFlowCollector.INSTANCE)
}
