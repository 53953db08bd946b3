/*
 * Carries an ApiError as a SessionAction, printed as Error(error=...).
 */
package app.account3

import api.ApiError

data class ErrorState(val error: ApiError) : SessionAction() {
    override fun toString() = "Error(error=$error)"
}
