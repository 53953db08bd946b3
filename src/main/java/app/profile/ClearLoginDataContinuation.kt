package app.profile

internal suspend inline fun clearLoginData(
    account: LoginViewModel2,
    clear2faData: Boolean
) {
    // clear2faData is passed through to decide whether 2FA data is also cleared.
    account.accountRepository.clearLoginData(clear2faData)
}

/**
 * The coroutine body the dashboard's login-data switch launches in the view model's scope: it runs
 * [clearLoginData] with the switch's new state. [continuation] is the completion the Java caller
 * passes (null for a fresh launch).
 */
class ClearLoginDataContinuation(
    private val viewModel: LoginViewModel2,
    private val clear2faData: Boolean,
    private val continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = clearLoginData(viewModel, clear2faData)
}
