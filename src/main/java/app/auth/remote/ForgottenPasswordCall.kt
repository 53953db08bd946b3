/*
 * Wraps the email in a ForgottenPasswordRequest and sends it with the token through
 * requestPasswordReset, returning the backend's result without mapping it.
 */
package app.auth.remote

import com.elvalin.mothership.model.ForgottenPasswordRequest
import kotlinx.coroutines.CoroutineScope

class ForgottenPasswordCall(
    private val repository: AuthRepository,
    private val token: String,
    private val email: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val request = ForgottenPasswordRequest(email)
        return repository.dataSource.requestPasswordReset(token, request)
    }
}
