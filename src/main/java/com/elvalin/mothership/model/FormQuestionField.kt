/*
 * Describes one question-type form field decoded from JSON by Moshi, holding the prompt and an
 * optional list of choices; every property is nullable and defaults to null, except fieldType,
 * which defaults to QUESTION.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormQuestionField (
    @Json(name = "fieldType") override val fieldType: FormField.FieldType = FormField.FieldType.QUESTION,
    @Json(name = "name") val name: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "question") val question: String? = null,
    @Json(name = "choices") val choices: List<String>? = null,
    @Json(name = "freeText") val freeText: Boolean? = null,
    @Json(name = "multiple") val multiple: Boolean? = null,
    @Json(name = "required") val required: Boolean? = null
) : FormField
