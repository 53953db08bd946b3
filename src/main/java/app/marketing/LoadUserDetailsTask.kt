package app.marketing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The coroutine the marketing screen's save launches (app.functions.SwitchFunction0 kind 8): sends the
 * e-mail and SMS choices and puts the answer into [state], which starts as Loading.
 */
class LoadUserDetailsTask(
    private val state: MutableStateFlow<Any?>,
    private val viewModel: MarketingViewModel,
    private val emailSubscribed: Boolean,
    private val smsSubscribed: Boolean,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = viewModel.marketingSubscriptionResult(emailSubscribed, smsSubscribed)
    }
}
