package app.mapping

import app.api2.ApiResponse

/**
 * Maps one feed item's answer into its result; [key] (the request's store code) is set before each
 * [map].
 */
interface KeyedResultMapper {
    var key: String?

    fun map(response: ApiResponse): Any?
}
