/*
 * A support-ticket request holding a subject, a description and a requester, all required, with a
 * generated Moshi adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomerSupportTicketRequest(
    @param:Json(name = "subject")
    val subject: String,
    @param:Json(name = "description")
    val description: String,
    @param:Json(name = "requester")
    val requester: CustomerSupportTicketRequester,
)
