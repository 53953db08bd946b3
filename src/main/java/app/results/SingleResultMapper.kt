package app.results

import app.api2.ApiResponse

/** Maps the answer of a single-object request (a themed section) into its result. */
interface SingleResultMapper {
    fun map(response: ApiResponse): Any?
}
