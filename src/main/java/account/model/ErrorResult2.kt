package account.model

import api.ApiError

/**
 * Represents a failed operation, holding its error.
 */
data class ErrorResult2(val error: ApiError) : AccountResponse() {

    /**
     * Prints under the label Error instead of the class name.
     */
    override fun toString(): String = "Error(error=$error)"
}
