/*
 * A login result that carries an ApiError and prints as Error(error=...).
 */
package account.usecase

import api.ApiError

data class ErrorState(val error: ApiError) : LoginResult() {
    override fun toString(): String = "Error(error=$error)"
}
