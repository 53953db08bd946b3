/*
 * Maps an API response to an account result whose success carries an integer count wrapped in
 * UserIdData. Errors keep their ApiError, and network errors return the idle singleton.
 */
package app.mapper2

import app.account3.IdleState
import app.account3.Result
import app.account3.UserIdData
import app.api.Mapper
import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.SuccessResult

class CountResultMapper : Mapper {

    override fun map(value: Any?): Any? {
        return toCountResult(value as ApiResponse)
    }

    fun toCountResult(value: ApiResponse): Result {
        if (value is ErrorResult) return app.account3.ErrorResult(value.error)

        if (value is SuccessResult) {
            // Any Number payload is accepted and converted by toInt, so 3.9 becomes 3 and a Long
            // outside Int range wraps.
            val intValue = (value.data as Number).toInt()
            return UserIdData(intValue)
        }

        if (value is EmptyEvent) {
            // -1 lets an empty event be told apart from a payload of zero.
            return UserIdData(-1)
        }

        return if (value is NetworkErrorResult) {
            IdleState.INSTANCE
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
