package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Object of details
 * @param serviceId Unique Identifier for the virtual service 
 * @param duration Duration of the session
 */


@JsonClass(generateAdapter = true)
data class VirtualServiceDetails (

    /* Unique Identifier for the virtual service  */
    @Json(name = "serviceId")
    val serviceId: kotlin.String? = null,

    /* Duration of the session */
    @Json(name = "duration")
    val duration: kotlin.Int? = null,

    @Json(name = "bookingQuestions")
    val bookingQuestions: kotlin.collections.List<FormField>? = null,

    @Json(name = "launchDate")
    val launchDate: kotlin.String? = null,

    @Json(name = "destinations")
    val destinations: kotlin.collections.List<kotlin.String>? = null

)
