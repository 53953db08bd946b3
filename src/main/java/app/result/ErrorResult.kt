/*
 * Result carrying an API error, with equality and hash code based on that error alone, so two
 * instances wrapping equal errors compare equal and hash alike.
 */
package app.result

import api.ApiError

class ErrorResult(
    val error: ApiError
) : ResultBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false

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
