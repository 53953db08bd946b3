/*
 * Wraps a failed HTTP response's ApiError, built by ShopApi.toResult.
 */
package app.api2

import api.ApiError

data class Error(val error: ApiError) : ApiResponse()
