package app.conversion

import app.api2.ApiResponse

/** Converts the upcoming feed's answer into its result. */
interface ResultConverter {
    fun convert(response: ApiResponse): Any?
}
