/*
 * Holds the fields of an account-creation request and copies them into one of two serializable
 * shapes. The shapes differ in the key used for the email and in whether the newsletter choice is
 * sent.
 */
package com.elvalin.mothership.model

import Ig.d_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class CreateAccountRequest(
  val firstName: String? = null,
  val lastName: String? = null,
  val email: String? = null,
  val password: String? = null,
  val newsletterOptIn: Boolean? = null,
  val subscriptions: MarketingSubscriptionRequestSubscriptions? = null,
) {
  /**
   * The email becomes userName, which is written under the key username.
   */
  fun toCognito(): Cognito = Cognito(
    firstName = firstName,
    lastName = lastName,
    userName = email,
    password = password,
    subscriptions = subscriptions,
    newsletterOptIn = newsletterOptIn,
  )

  fun toLegacy(): Legacy = Legacy(
    firstName = firstName,
    lastName = lastName,
    email = email,
    password = password,
    subscriptions = subscriptions,
    newsletterOptIn = newsletterOptIn,
  )

  @JsonClass(generateAdapter = true)
  data class Cognito(
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "username") val userName: String? = null,
    @Json(name = "password") val password: String? = null,
    @Transient val newsletterOptIn: Boolean? = null,
    @Json(name = "subscriptions") val subscriptions: MarketingSubscriptionRequestSubscriptions? = null,
  )

  /**
   * Unlike Cognito, this shape keeps the email key and serializes newsletterOptIn.
   */
  @JsonClass(generateAdapter = true)
  data class Legacy(
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "password") val password: String? = null,
    @property:d_2 @Json(name = "newsletterOptIn") val newsletterOptIn: Boolean? = null,
    @Json(name = "subscriptions") val subscriptions: MarketingSubscriptionRequestSubscriptions? = null,
  )
}
