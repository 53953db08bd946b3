package app.auth.remote

class LogoutCall(
    private val repository: AuthRepository,
    private val token: String,
) {
    /**
     * Only the token is sent, and the result is returned unchanged.
     */
    suspend operator fun invoke() = repository.dataSource.logout(token)
}
