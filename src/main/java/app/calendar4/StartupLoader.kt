/*
 * Turns the view model's user flow and product state into updates of a caller-given state flow,
 * running for as long as the calling coroutine lives.
 */
package app.calendar4

import app.learn.LearnLandingSuspendLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class StartupLoader(
    private val viewModel: HomeViewModel,
    private val state: MutableStateFlow<*>
){

    // Combines both view model flows and collects until cancelled.
    suspend fun load(){
        // combine emits only once both flows have emitted, then again on each later value from
        // either one, passing each pair to the lambda that holds state.
        combine(
            viewModel.userFlow,
            viewModel.productState,
            LearnLandingSuspendLambda(state, null, 3) as suspend (Any?, Any?) -> Any?
        ).collect()

    }
}
