/*
 * Wraps an ApiError as the failing variant of VallaTixResponse.
 */
package app.beauty

import api.ApiError

data class Failure(
	val requestError: ApiError) : VallaTixResponse {
	override fun toString(): String = "Error(requestError=$requestError)"
}
