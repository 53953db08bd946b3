/*
 * Moshi model for one booking's details. The reservation id, first name, last name and email are
 * required. Every other field is optional and defaults to null, except newsletter, which defaults
 * to false. Follow-up, the two declarations, the question list and metadata are nested model
 * objects.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generated adapters, a defaulted property whose key is absent from the JSON keeps its Kotlin
 * default. So a missing newsletter reads as false, while an explicit JSON null reads as null.
 */
@JsonClass(generateAdapter = true)
data class VirtualServiceBookingDetails(

    @Json(name = "reservationId") val reservationId: String,

    @Json(name = "firstName") val firstName: String,

    @Json(name = "lastName") val lastName: String,

    @Json(name = "emailAddress") val emailAddress: String,

    @Json(name = "timezone") val timezone: String? = null,

    @Json(name = "phoneNumber") val phoneNumber: String? = null,

    @Json(name = "newsletter") val newsletter: Boolean? = false,

    @Json(name = "subscriptionMessage") val subscriptionMessage: String? = null,

    @Json(name = "followUp") val followUp: VirtualServiceBookingDetailsFollowUp? = null,

    @Json(name = "ageDeclaration") val ageDeclaration: VirtualServiceBookingDetailsAgeDeclaration? = null,

    @Json(name = "facebookDeclaration") val facebookDeclaration: VirtualServiceBookingDetailsFacebookDeclaration? = null,

    @Json(name = "questions") val questions: List<VirtualServiceBookingDetailsQuestionsInner>? = null,

    @Json(name = "metadata") val metadata: VirtualServiceBookingDetailsMetadata? = null
)
