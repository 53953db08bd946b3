/*
 * Turns an API response into an account response by checking its subtype. An error keeps its
 * ApiError, and a success is cast to Account and converted by AccountMapper. An empty event and a
 * network error each map to a fixed result object.
 */
package app.mapper2

import account.model.AccountResponse
import account.model.EmptyAccount
import account.model.ErrorResult2
import account.model.NetworkErrorAccount
import app.api.Mapper
import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.SuccessResult
import com.elvalin.mothership.model.Account

class AccountResultMapper : Mapper {

    /**
     * Created on first use, so responses that never succeed never build an AccountMapper.
     */
    private val accountMapper by lazy {
        AccountMapper()
    }

    override fun map(value: Any?): Any? {
        return toAccountResult(value as ApiResponse)
    }

    fun toAccountResult(value: ApiResponse): AccountResponse {
        if (value is ErrorResult) return ErrorResult2(value.error)

        if (value is SuccessResult) {
            val account: Account = value.data as Account
            return accountMapper.toAccountDto(account)
        }

        if (value is EmptyEvent) {
            return EmptyAccount
        }

        return if (value is NetworkErrorResult) {
            NetworkErrorAccount
        } else {
            // Any other ApiResponse subtype throws here, so a new response type needs its own
            // branch above.
            throw NoWhenBranchMatchedException()
        }
    }
}
