package app.mapping

import app.api2.ApiResponse

/**
 * Maps a feed request's answer into its result; [query] (the request's store code) is set before
 * each [map].
 */
interface QueryResultMapper {
    var query: String?

    fun map(response: ApiResponse): Any?
}
