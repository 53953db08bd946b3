/*
 * A support-ticket response with the same three required fields as the request plus an integer id,
 * with a generated Moshi adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomerSupportTicketResponse(
    @param:Json(name = "subject")
    val subject: String,
    @param:Json(name = "description")
    val description: String,
    @param:Json(name = "requester")
    val requester: CustomerSupportTicketRequester,
    @param:Json(name = "id")
    val id: Int,
)
