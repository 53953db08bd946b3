package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 
 * @param serviceId Unique Identifier for the service e.g. &#39;bookingQuickQuestion&#39;
 * @param serviceName Name of the service
 * @param timeSlot Timeslot for the booking
 * @param externalIdentifier External Booking Identifier
 * @param bookingId Unique booking Id for service
 */


@JsonClass(generateAdapter = true)
data class VirtualServiceBookingDetailsMetadata (

    /* Unique Identifier for the service e.g. 'bookingQuickQuestion' */
    @Json(name = "serviceId")
    val serviceId: kotlin.String? = null,

    /* Name of the service */
    @Json(name = "serviceName")
    val serviceName: kotlin.String? = null,

    /* Timeslot for the booking */
    @Json(name = "timeSlot")
    val timeSlot: kotlin.String? = null,

    /* External Booking Identifier */
    @Json(name = "externalIdentifier")
    val externalIdentifier: kotlin.String? = null,

    /* Unique booking Id for service */
    @Json(name = "bookingId")
    val bookingId: kotlin.String? = null

)
