package app.session

import app.api2.ApiResponse
import app.auth4.AuthSessionBase

/**
 * Runs [block] with the session's access token for [key] (with the "Bearer " scheme when
 * [autoAppendBearer]); a 401 renews the token once and runs [block] again, as the session's rules
 * say.
 */
suspend fun AuthSessionBase.withToken(
    key: String,
    forceRefresh: Boolean,
    autoAppendBearer: Boolean,
    block: suspend (String) -> ApiResponse,
): ApiResponse = requestWithToken(key, forceRefresh, autoAppendBearer, block)
