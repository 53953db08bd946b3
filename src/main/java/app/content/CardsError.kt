/*
 * Wraps an ApiError as CardsResult's failure case, exposed as a JVM field.
 */
package app.content

import api.ApiError

data class CardsError(@JvmField val error: ApiError) : CardsResult() {
    override fun toString(): String = "Error(error=$error)"
}
