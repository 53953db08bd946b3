/*
 * Product result carrying an API error. Equality and hash code depend only on the error, and
 * toString prints the same "Error" form as ErrorResult, so the two cannot be told apart in logs.
 */
package app.result

import api.ApiError

class ProductError(
    val error: ApiError
) : ProductBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductError) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Error(error=$error)"
    }
}
