/*
 * Failure result carrying only a possibly null message, with no status code.
 */
package app.api2

data class NetworkError(val message: String?) : ApiResponse()
