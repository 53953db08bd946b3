/*
 * Fetches an identifier from the repository, runs the account use case on it, and publishes the
 * result into a state flow.
 */
package app.profile

import account.usecase.AccountUpdateUseCase2
import kotlinx.coroutines.flow.MutableStateFlow

class FetchAndEmitContinuation(
    private val outputFlow: MutableStateFlow<InternalUserModeState?>, 
    private val repository: ShopViewModelBase
) {
    suspend fun invokeSuspend() {
        val target = outputFlow
        val loader: AccountUpdateUseCase2 = repository.accountSource
        val s = repository.fetchIdentifier()
        target.value = loader.execute(s)
    }
}
