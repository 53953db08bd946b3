/*
 * Translates an ApiResponse into the media layer's ApiResult. Errors keep their error value, empty
 * and successful responses both become a new Success, and network errors become the shared Loading
 * instance.
 */
package app.mapper

import app.common.Mapper

import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.SuccessResult

import app.media.serialization.ApiResult
import app.media.serialization.ErrorState
import app.media.serialization.Loading
import app.media.serialization.Success

object ActionMapper : Mapper<ApiResponse, ApiResult> {
    override fun map(value: ApiResponse): ApiResult = mapAction(value)

    /**
     * Lets Java callers call ActionMapper.mapAction without going through the object instance.
     */
    @JvmStatic
    fun mapAction(value: ApiResponse): ApiResult =
        when (value) {
            is ErrorResult -> ErrorState(value.error)
            is EmptyEvent -> Success()
            is SuccessResult -> Success()
            is NetworkErrorResult -> Loading.INSTANCE
        }
}
