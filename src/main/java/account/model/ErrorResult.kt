/*
 * AuthResult variant holding an ApiError, printed as Error(error=...).
 */
package account.model

import api.ApiError

data class ErrorResult(val error: ApiError) : AuthResult() {
    override fun toString(): String = "Error(error=$error)"
}
