/*
 * Turns an ApiResponse into a SessionAction for the look state. Empty events give a default
 * UserLookData, errors carry their error, and network errors reset. A success builds UserLookData
 * from a MyLook.
 */
package makeup.look.mapper

import app.account3.ErrorState
import app.account3.ResetState
import app.account3.SessionAction
import app.account3.UserLookData
import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.SuccessResult
import app.common.Mapper
import com.elvalin.mothership.model.MyLook

class LookStateMapper : Mapper<ApiResponse, SessionAction> {
    override fun map(value: ApiResponse): SessionAction = when (value) {
        is EmptyEvent -> UserLookData()
        is ErrorResult -> ErrorState(value.error)
        is NetworkErrorResult -> ResetState.INSTANCE
        is SuccessResult -> {
            // Null fields become empty strings before lookup, and unmatched values map to NONE.
            val response = value.data as MyLook
            UserLookData(
                accountId = response.accountId ?: "",
                skinType = SkinType.fromValue(response.skinType ?: ""),
                skinTone = SkinTone.fromValue(response.skinTone ?: ""),
                favouriteLook = FavouriteLook.fromValue(response.favouriteLook ?: "")
            )
        }
    }
}
