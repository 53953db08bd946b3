package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * verification
 */
@JsonClass(generateAdapter = true)
data class VerificationRequest(

    @Json(name = "username") val username: kotlin.String? = null,

    @Json(name = "code") val code: kotlin.String? = null,

    @Json(name = "password") val password: kotlin.String? = null

)
