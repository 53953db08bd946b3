/*
 * A variant with fieldName and error keys, both optional and defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class FieldValidationError1(
        @Json(name = "fieldName") val fieldName: String? = null,
        @Json(name = "error") val `error`: String? = null
)
