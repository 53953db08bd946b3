/*
 * Converts token data into an access token response by copying nine fields by name, with no
 * defaults or changes; map is the untyped entry point and casts its argument before delegating.
 */
package app.mapper2

import account.model.TokenData
import app.api.Mapper
import com.elvalin.mothership.model.AccessTokenResponse

class AccessTokenMapper : Mapper {

    override fun map(value: Any?): Any? {
        // The cast throws for null or any non-TokenData argument instead of returning null.
        return toAccessTokenResponse(value as TokenData)
    }

    fun toAccessTokenResponse(value: TokenData): AccessTokenResponse {
        return AccessTokenResponse(
            accessToken = value.accessToken,
            sessionToken = value.sessionToken,
            tokenType = value.tokenType,
            role = value.role,
            segment = value.segment,
            expiresIn = value.expiresIn,
            scope = value.scope,
            refreshToken = value.refreshToken,
            reAuthenticationDate = value.reAuthenticationDate
        )
    }
}
