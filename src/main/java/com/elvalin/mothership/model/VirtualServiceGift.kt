/*
 * Holds a virtual service gift: two optional VirtualServiceGiftCode objects, a message, the
 * sender's first name, a redeemed flag and a service id, all defaulting to null so that any subset
 * of the JSON keys can be read.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualServiceGift(
  @Json(name = "code")
  val code: VirtualServiceGiftCode? = null,
  @Json(name = "giftMessage")
  val giftMessage: String? = null,
  @Json(name = "giftSenderFirstName")
  val giftSenderFirstName: String? = null,
  @Json(name = "redeemed")
  val redeemed: Boolean? = null,
  @Json(name = "serviceId")
  val serviceId: String? = null,
  @Json(name = "virtualService")
  val virtualService: VirtualServiceGiftCode? = null
)
