package com.elvalin.mothership.model

import com.squareup.moshi.Json

/**
 * Holds only the ticket id; an absent id leaves the default null.
 */
data class CreateCustomerSupportTicketResponseAllOf (

    /* Id of created support ticket */
    @Json(name = "id")
    val id: kotlin.Int? = null

)
