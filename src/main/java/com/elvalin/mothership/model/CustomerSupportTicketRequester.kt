package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Customer information */
@JsonClass(generateAdapter = true)
data class CustomerSupportTicketRequester(
  /** Name of the customer */
  @Json(name = "name")
  val name: String,
  /** Email address of the customer */
  @Json(name = "email")
  val email: String,
  /** Telephone number of the customer */
  @Json(name = "telephone")
  val telephone: String? = null,
  /**
   * Order number
   */
  @Json(name = "orderNumber")
  val orderNumber: String? = null
)
