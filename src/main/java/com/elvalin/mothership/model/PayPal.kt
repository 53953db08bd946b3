/*
 * A PayPal payment reference made of two required strings, whose JSON adapter is requested from
 * Moshi codegen.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPal (

    @Json(name = "paymentId")
    val paymentId: String,

    @Json(name = "payerId")
    val payerId: String
)
