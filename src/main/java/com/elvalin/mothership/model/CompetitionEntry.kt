/*
 * Holds one competition entry as exchanged in JSON: a form name, personal details, a list of
 * answers, and email and SMS subscription states with their messages. Every property is nullable
 * and defaults to null, so any subset may be present. CompetitionEntryJsonAdapter reads and writes
 * it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionEntry(

    @Json(name ="formName")
    val formName: String? = null,

    @Json(name ="firstName")
    val firstName: String? = null,

    @Json(name ="lastName")
    val lastName: String? = null,

    @Json(name ="dateOfBirth")
    val dateOfBirth: String? = null,

    @Json(name ="email")
    val email: String? = null,

    @Json(name ="competitionAnswers")
    val competitionAnswers: List<CompetitionAnswer>? = null,

    @Json(name ="subscriptionStatus")
    val subscriptionStatus: SubscriptionStatus? = null,

    @Json(name ="subscriptionStatusMessage")
    val subscriptionStatusMessage: String? = null,

    @Json(name ="smsSubscriptionStatus")
    val smsSubscriptionStatus: SmsSubscriptionStatus? = null,

    @Json(name ="smsSubscriptionStatusMessage")
    val smsSubscriptionStatusMessage: String? = null
) {

    @JsonClass(generateAdapter = false)
    enum class SubscriptionStatus(val value: String) {
        @Json(name = "SUBSCRIBED")
        SUBSCRIBED("SUBSCRIBED"),

        @Json(name = "UNSUBSCRIBED")
        UNSUBSCRIBED("UNSUBSCRIBED");
    }

    /**
     * Uses the same names as SubscriptionStatus but is a separate type, so an SMS state cannot be
     * assigned where an email state is expected.
     */
    @JsonClass(generateAdapter = false)
    enum class SmsSubscriptionStatus(val value: String) {
        @Json(name = "SUBSCRIBED")
        SUBSCRIBED("SUBSCRIBED"),

        @Json(name = "UNSUBSCRIBED")
        UNSUBSCRIBED("UNSUBSCRIBED");
    }
}
