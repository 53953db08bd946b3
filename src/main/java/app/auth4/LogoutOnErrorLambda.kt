package app.auth4

import app.api2.ApiResponse
import logging.AppLogger

/**
 * Flow:
 * 1. Request an identity token → [requestWithDecoding]
 * 2. Invalidate the backend session using that token → [logoutLambda]
 */
internal suspend fun TokenAuthSession.logoutOnErrorLambda(
    username: String
): ApiResponse =
    AppLogger.debug("logout after exception handling $username").let {
        // Refresh-token decoding and the customer fetch are both switched off, with
        // SwitchLambda(22) as the failure handler.
        requestWithDecoding(
            username,
            false,
            { it.accessTokenResponse.refreshToken },
            false,
            false,
            {
                logoutLambda(username, it)
            }
        )
    }
