package app.auth.remote

import account.model.AuthResult
import com.elvalin.mothership.model.AuthData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The login block of the login flow (app.coordinator.TypedHolder.resolveUserAccount), run on the
 * repository's IO dispatcher like auth.LoginCall: signs in with [username] and [password] and saves
 * the session under [key]; the answer is the backend's AuthResult (a token, empty or an error).
 * [completion] is the decompiled suspend block's continuation slot, unused.
 */
class ClientSettings(
    private val repository: AuthRepository,
    private val key: String?,
    private val username: String?,
    private val password: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> AuthResult {
    override suspend fun invoke(scope: CoroutineScope): AuthResult =
        repository.dataSource.authenticate(key!!, AuthData(username, password)) as AuthResult
}
