/*
 * Success result holding a non-null response body, from toResult.
 */
package app.api2

data class Data<out T>(val data: T) : ApiResponse()
