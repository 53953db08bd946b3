/*
 * Failed page result carrying the API error. It prints as Error(error=...).
 */
package shop.page.result

import api.ApiError

data class PageError(val error: ApiError) : PageResult() {
    override fun toString(): String = "Error(error=$error)"
}
