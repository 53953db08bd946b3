/*
 * Request body carrying a required first and last name, plus an optional date of birth and phone
 * number that default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAccountRequest(
        @Json(name = "firstName") val firstName: String,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "dateOfBirth") val dateOfBirth: String? = null,
        @Json(name = "phoneNumber") val phoneNumber: String? = null
)
