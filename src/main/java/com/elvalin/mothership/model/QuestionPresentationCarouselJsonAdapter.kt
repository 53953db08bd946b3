/*
 * Converts QuestionPresentationCarousel to and from a JSON object with seven named fields, using
 * one delegate adapter per value type taken from the Moshi instance at construction. fromJson
 * gathers values into locals while a bitmask records which fields were present, then calls either
 * the plain constructor or a reflectively found constructor that fills in defaults. toJson writes
 * the fields in a fixed order. Style is never read or written, so a decoded object always gets the
 * default style.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QuestionPresentationCarouselJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionPresentationCarousel>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson and
     * fixes which mask bit that field clears, so any reordering must be matched in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("questionCode", "question",
        "helpText", "answersRequired", "showCarouselIndicators", "answers", "additionalText")

    /**
     * One String adapter is shared by questionCode, question, helpText and additionalText.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "questionCode")

    /**
     * The boxed Integer type lets a JSON null decode to a null answersRequired instead of failing
     * as a primitive would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "answersRequired")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showCarouselIndicators")

    private val nullableListOfAnswerPresentationAdapter:
            JsonAdapter<List<AnswerPresentation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AnswerPresentation::class.java), emptySet(),
            "answers")

    /**
     * The defaults constructor is looked up on the first decode that lacks a field and then
     * reused; volatile makes the cached reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionPresentationCarousel>? = null

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("QuestionPresentationCarousel").append(')') }

    override fun fromJson(reader: JsonReader): QuestionPresentationCarousel {
        var questionCode: String? = null
        var question: String? = null
        var helpText: String? = null
        var answersRequired: Int? = null
        var showCarouselIndicators: Boolean? = null
        var answers: List<AnswerPresentation>? = null
        var additionalText: String? = null
        // All bits start set; bit 0 belongs to style and bits 1 to 7 follow the order of options,
        // and a bit still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    questionCode = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                1 -> {
                    question = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                2 -> {
                    helpText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                3 -> {
                    answersRequired = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                4 -> {
                    showCarouselIndicators = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                5 -> {
                    answers = nullableListOfAnswerPresentationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                6 -> {
                    additionalText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // A name not in options returns -1, and both the name and its value are
                    // skipped so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff01 means bits 1 to 7 are all cleared and only style's bit 0 is set, so every
        // JSON field was present and the plain constructor can apply the style default itself. For
        // example, JSON holding only question leaves the mask at 0xfffffffb, which fails this
        // test.
        return if (mask0 == 0xffffff01.toInt()) {
            QuestionPresentationCarousel(
                questionCode = questionCode,
                question = question,
                helpText = helpText,
                answersRequired = answersRequired,
                showCarouselIndicators = showCarouselIndicators,
                answers = answers,
                additionalText = additionalText
            )
        } else {
            // The parameter types match the defaults constructor: the eight properties in
            // declaration order, then the int mask and the marker. The nullable Int and Boolean
            // are given as boxed types.
            val localConstructor: Constructor<QuestionPresentationCarousel> =
                this.constructorRef ?:
                QuestionPresentationCarousel::class.java.getDeclaredConstructor(
                    QuestionPresentation.Style::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Style is passed as null with bit 0 still set, so the constructor substitutes
            // CARD_CAROUSEL, and the final null fills the marker slot. In the only-question
            // example, every other field takes its default of null.
            localConstructor.newInstance(
                null,
                questionCode,
                question,
                helpText,
                answersRequired,
                showCarouselIndicators,
                answers,
                additionalText,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuestionPresentationCarousel?) {
        // A null object is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written even when a value is null; the writer's serializeNulls
        // setting decides whether those pairs reach the output, and style is never written.
        writer.beginObject()
        writer.name("questionCode")
        nullableStringAdapter.toJson(writer, value_.questionCode)
        writer.name("question")
        nullableStringAdapter.toJson(writer, value_.question)
        writer.name("helpText")
        nullableStringAdapter.toJson(writer, value_.helpText)
        writer.name("answersRequired")
        nullableIntAdapter.toJson(writer, value_.answersRequired)
        writer.name("showCarouselIndicators")
        nullableBooleanAdapter.toJson(writer, value_.showCarouselIndicators)
        writer.name("answers")
        nullableListOfAnswerPresentationAdapter.toJson(writer, value_.answers)
        writer.name("additionalText")
        nullableStringAdapter.toJson(writer, value_.additionalText)
        writer.endObject()
    }
}
