/*
 * Holds a token endpoint's JSON reply, with every field optional and mapped under the same keys
 * for both Moshi and kotlinx.serialization. Three derived flags classify the reply, each building
 * on the last: isEmpty checks credentials and role, isPublic relies on isEmpty, and isLegacy
 * relies on isPublic.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class AccessTokenResponse(
  @Json(name = "access_token")
  @SerialName("access_token")
  val accessToken: String? = null,

  @Json(name = "token_type")
  @SerialName("token_type")
  val tokenType: String? = null,

  @Json(name = "scope")
  @SerialName("scope")
  val scope: String? = null,

  @Json(name = "role")
  @SerialName("role")
  val role: String? = null,

  @Json(name = "segment")
  @SerialName("segment")
  val segment: String? = null,

  @Json(name = "loyaltySegment")
  @SerialName("loyaltySegment")
  val loyaltySegment: String? = null,

  @Json(name = "expires_in")
  @SerialName("expires_in")
  val expiresIn: Long? = null,

  @Json(name = "refresh_token")
  @SerialName("refresh_token")
  val refreshToken: String? = null,

  @Json(name = "session_token")
  @SerialName("session_token")
  val sessionToken: String? = null,

  @Json(name = "id_token")
  @SerialName("id_token")
  val idToken: String? = null,

  @Json(name = "reAuthenticationDate")
  @SerialName("reAuthenticationDate")
  val reAuthenticationDate: Long? = null,
) {
  /**
   * An empty reply counts as public, whatever its role; otherwise the role must match the public
   * role's value, ignoring case.
   */
  val isPublic: Boolean
    get() = isEmpty || role.equals(Account.Role.PUBLIC.value, ignoreCase = true)

  /**
   * Scope, token type, expiry, segments and id token are not checked, so a reply holding only
   * those still counts as empty.
   */
  val isEmpty: Boolean
    get() = accessToken == null &&
      refreshToken == null &&
      sessionToken == null &&
      role == null

  /**
   * Legacy means a non-public reply with no session token, or a public one that still has a
   * refresh token; an empty reply is public without a refresh token, so it is not legacy.
   */
  val isLegacy: Boolean
    get() =
      (!isPublic && sessionToken == null) || (isPublic && refreshToken != null)
}
