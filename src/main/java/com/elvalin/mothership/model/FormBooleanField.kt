/*
 * Describes a form field whose fieldType defaults to BOOLEAN. Its name, label, description and
 * required may each be null, and each defaults to null when omitted.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormBooleanField(
  @Json(name = "fieldType") override val fieldType : FormField.FieldType = FormField.FieldType.BOOLEAN,
  @Json(name = "name") val name : String? = null,
  @Json(name = "label") val label : String? = null,
  @Json(name = "description") val description : String? = null,
  @Json(name = "required") val required : Boolean? = null
) : FormField
