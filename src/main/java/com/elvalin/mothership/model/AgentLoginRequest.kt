/*
 * Request body holding one optional authCode string, mapped to JSON by a generated adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgentLoginRequest(

    @Json(name = "authCode")
    val authCode: kotlin.String? = null

)
