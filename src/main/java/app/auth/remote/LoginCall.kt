package app.auth.remote

import app.account3.UserLookData

class LoginCall(
    private val repository: AuthRepository,
    private val username: String,
    private val credentials: UserLookData,
) {
    /**
     * Username and credentials go to saveMyLook unchanged, with no checks.
     */
    suspend operator fun invoke() = repository.dataSource.saveMyLook(username, credentials)
}
