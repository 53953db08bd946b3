package com.elvalin.mothership.model

import uf.Json
import uf.JsonClass

/**
 * Both keys are required: the adapter throws when either is absent or null.
 */
@JsonClass(generateAdapter = true)
data class FieldValidationError(
    @Json(name = "field") val field: String,
    @Json(name = "message") val message: String
)
