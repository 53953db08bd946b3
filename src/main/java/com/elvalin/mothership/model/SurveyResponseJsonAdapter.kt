/*
 * Converts SurveyResponse to and from JSON, handing the inner map to a Moshi adapter for
 * Map<String, SurveyResult>. fromJson walks the object's names, keeps only "survey", skips every
 * other name along with its value, and builds the response after the object closes. toJson always
 * writes exactly one "survey" name followed by the map. The options table and the map adapter are
 * built once in the constructor and used by both directions.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SurveyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("survey")

    private val mapOfStringSurveyResultAdapter: JsonAdapter<Map<String, SurveyResult>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            SurveyResult::class.java), emptySet(), "survey")

    override fun toString(): String = "GeneratedJsonAdapter(SurveyResponse)"

    override fun fromJson(reader: JsonReader): SurveyResponse {
        var _survey: Map<String, SurveyResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A literal JSON null for survey fails here at once, before the missing-field
                // check below.
                0 -> _survey = this.mapOfStringSurveyResultAdapter.fromJson(reader) ?: throw
                    unexpectedNull("survey", "survey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no survey name, such as {}, leaves _survey null and throws a
        // missing-property error.
        return SurveyResponse(
          survey = _survey ?: throw missingProperty("survey", "survey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SurveyResponse?) {
        // This adapter rejects null; nullable values need the nullSafe() wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("survey")
        this.mapOfStringSurveyResultAdapter.toJson(writer, value_.survey)
        writer.endObject()
    }
}
