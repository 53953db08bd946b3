/*
 * Converts Survey to and from JSON with Moshi. fromJson skips unknown names and reads surveyCode
 * and questions through child adapters. It clears one mask bit for each field it finds, and then
 * builds the Survey either with the plain constructor or with a cached defaults constructor.
 * toJson always writes both names.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Survey>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "surveyCode",
        "questions",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "surveyCode",
    )

    /**
     * The element type QuestionPresentation is resolved through a parameterized List type, so
     * Moshi picks the adapter for that element type.
     */
    private val nullableListOfQuestionPresentationAdapter: JsonAdapter<List<QuestionPresentation>?>
            = moshi.adapter(
        Types.newParameterizedType(List::class.java, QuestionPresentation::class.java),
        emptySet(),
        "questions",
    )

    @Volatile
    private var constructorRef: Constructor<Survey>? = null

    /**
     * The capacity of 28 matches the result: 21 for the prefix, 6 for "Survey" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Survey").append(')')
    }

    override fun fromJson(reader: JsonReader): Survey {
        var surveyCode: String? = null
        var questions: List<QuestionPresentation>? = null
        // Bit 0 tracks surveyCode and bit 1 tracks questions. An explicit JSON null still clears
        // its bit, so the null is kept instead of the default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    surveyCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    questions = nullableListOfQuestionPresentationAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffc means both low bits are clear, so both keys were present.
        return if (mask == 0xfffffffc.toInt()) {
            Survey(
                surveyCode = surveyCode,
                questions = questions,
            )
        } else {
            // Example: if only questions is present, the mask is 0xfffffffe. Bit 0 stays set, so
            // the constructor uses the default for surveyCode.
            val localConstructor: Constructor<Survey> = this.constructorRef ?:
            Survey::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                surveyCode,
                questions,
                mask,
                null,
            )
        }
    }

    /**
     * A null Survey is rejected here, so callers that need to write null have to wrap the adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Survey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surveyCode")
        nullableStringAdapter.toJson(writer, value_.surveyCode)
        writer.name("questions")
        nullableListOfQuestionPresentationAdapter.toJson(writer, value_.questions)
        writer.endObject()
    }
}
