package app.auth.remote

import account.model.AccountResponseContract
import app.binding.MothershipApi
import app.media.serialization.ErrorState
import app.media.serialization.Loading
import app.media.serialization.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AuthRepository(
    val dataSource: MothershipApi,
    val ioDispatcher: CoroutineDispatcher
) {
    // Loads the account on the IO dispatcher so the caller's thread is not blocked.
    suspend fun runOnIo(token: String): AccountResponseContract? =
        withContext(ioDispatcher) {
            // Only a Success whose data is an AccountResponseContract yields an account. Other
            // data types, errors and Loading all give null.
            when (val response = dataSource.getDetails(token)) {
                is Success -> response.data as? AccountResponseContract
                is ErrorState -> null
                is Loading -> null
            }
        }
}
