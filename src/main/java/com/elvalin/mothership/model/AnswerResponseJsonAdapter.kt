/*
 * Converts AnswerResponse to and from JSON with Moshi, passing the single surveyAnswer property to
 * the SurveyResult adapter looked up from the Moshi instance. Unknown keys are skipped, and a
 * missing surveyAnswer is filled in by the Kotlin defaults constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("surveyAnswer")

    private val nullableSurveyResultAdapter: JsonAdapter<SurveyResult?> =
            moshi.adapter(SurveyResult::class.java, emptySet(), "surveyAnswer")

    @Volatile
    private var constructorRef: Constructor<AnswerResponse>? = null

    /**
     * Capacity 36 matches the result length: 21 for the prefix, 14 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AnswerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AnswerResponse {
        var surveyAnswer: SurveyResult? = null
        // Only bit 0 is used; it is cleared whenever surveyAnswer is read, even as an explicit
        // null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    surveyAnswer = this.nullableSurveyResultAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means surveyAnswer appeared. For an empty object the mask stays -1, and the
        // defaults constructor supplies the declared default of null.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters are present
            return AnswerResponse(
                surveyAnswer = surveyAnswer
            )
        } else {
            // The reflective constructor is looked up once and kept in the volatile field for
            // later partial objects.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef
                    ?: AnswerResponse::class.java.getDeclaredConstructor(
                                    SurveyResult::class.java,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                            this.constructorRef = it }
            return constructor.newInstance(
                surveyAnswer,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AnswerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // The surveyAnswer key is always named; a null value is emitted only if the writer
        // serializes nulls.
        writer.beginObject()
        writer.name("surveyAnswer")
        nullableSurveyResultAdapter.toJson(writer, value_.surveyAnswer)
        writer.endObject()
    }
}
