/*
 * Serializable wrapper pairing an access-token response, stored under the key "token", with an
 * expiry that defaults to zero.
 */
package auth

import com.elvalin.mothership.model.AccessTokenResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elvalin.mothership.auth.AuthTokenData")
data class AuthTokenData(
    @SerialName("token") val accessTokenResponse: AccessTokenResponse,
    val expiry: Long = 0
)
