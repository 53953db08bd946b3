/*
 * Describes one input-type form field decoded from JSON by Moshi; every property is nullable and
 * defaults to null, except fieldType, which defaults to INPUT so that a payload omitting it still
 * yields an input field.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormInputField (
    @Json(name = "fieldType") override val fieldType: FormField.FieldType = FormField.FieldType.INPUT,
    @Json(name = "name") val name: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "additionalFormatting") val additionalFormatting: String? = null,
    @Json(name = "minLength") val minLength: String? = null,
    @Json(name = "maxLength") val maxLength: String? = null,
    @Json(name = "minDate") val minDate: String? = null,
    @Json(name = "maxDate") val maxDate: String? = null,
    @Json(name = "required") val required: Boolean? = null
) : FormField
