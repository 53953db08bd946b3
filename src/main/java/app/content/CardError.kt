/*
 * Wraps an ApiError as CardResult's failure case, printed as Error(...).
 */
package app.content

import api.ApiError

data class CardError(
    val error: ApiError
) : CardResult() {
    override fun toString(): String = "Error(error=$error)"
}
