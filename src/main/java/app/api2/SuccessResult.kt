package app.api2

/**
 * Holds a non-null success body. toResult yields it untyped.
 */
data class Data<T>(val data: T) : ApiResponse()
