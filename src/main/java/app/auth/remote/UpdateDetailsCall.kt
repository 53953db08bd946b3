/*
 * Forwards the token, id and password unchanged to fetchPromotion and returns its raw result.
 */
package app.auth.remote

class UpdateDetailsCall(
    private val repository: AuthRepository,
    private val token: String,
    private val id: String,
    private val password: String,
) {
    suspend operator fun invoke(): Any? = repository.dataSource.fetchPromotion(token, id,password)
}
