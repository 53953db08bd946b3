package app.createaccount

import app.account3.RegisterMutableData
import app.registration.RegisterFlow
import app.registration.RegistrationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * The registration form's submit, run in the view model's scope: creates the account of the form's
 * [data] and puts the answer into [state] (see [RegisterFlow]).
 */
class RegisterCoroutine(
    private val viewModel: RegistrationViewModel,
    private val state: MutableStateFlow<Any?>,
    private val data: RegisterMutableData,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RegisterFlow(viewModel, state, data).run()
    }
}
