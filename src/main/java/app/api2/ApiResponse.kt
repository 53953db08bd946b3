package app.api2

import api.ApiError
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The result of one backend call: [Data] (a body), [EmptyEvent] (success without a body),
 * [Error] (the server refused; [ApiError] holds the status or custom code) or [NetworkError] (the
 * call never got an answer).
 */
sealed class ApiResponse {
    companion object {
        /**
         * Runs [call]; an I/O failure (no network, timeout, refused connection) becomes
         * [NetworkError] with its message, any other exception [Error] carrying it.
         */
        suspend fun safeCall(call: suspend () -> ApiResponse): ApiResponse = try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            NetworkError(e.message)
        } catch (e: Exception) {
            Error(ApiError(message = e.message, exception = e))
        }

        /** Runs a survey submit as [safeCall] does. */
        suspend fun safeCall(call: SearchMapWrapperCall): ApiResponse = safeCall { call() }

        suspend fun safeApiCall(call: suspend () -> ApiResponse): ApiResponse = safeCall(call)

        /** Runs [call] as [safeCall] does. */
        suspend fun execute(call: suspend () -> ApiResponse): ApiResponse = safeCall(call)
    }
}

/** A successful response with no body (such as 204); [value] is its status code. */
data class EmptyEvent(val value: Int) : ApiResponse() {
    val data: Int get() = value
}

typealias SuccessResult = Data<Any?>
typealias ErrorResult = Error
typealias NetworkErrorResult = NetworkError
typealias EmptyResult = EmptyEvent
