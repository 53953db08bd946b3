/*
 * Failed products result holding the API error; it prints as Error(error=...).
 */
package app.products

import api.ApiError

internal data class ProductsFailed(
  val error: ApiError
) : ProductsResult() {
  override fun toString(): String = "Error(error=$error)"
}
