package app.viewmodels

import app.profile.ForgotPasswordViewModel
import app.profile.passwordLogin
import app.prefs.sync.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * The forgotten-password screen's send click, run in the view model's scope: asks the backend to
 * mail a reset link to [email] and puts the answer (success, the request's error) into [state].
 */
class ResetPasswordCoroutine(
    private val state: MutableStateFlow<*>,
    private val viewModel: ForgotPasswordViewModel,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        passwordLogin(state as MutableStateFlow<UiState<*>>, viewModel, email)
    }
}
