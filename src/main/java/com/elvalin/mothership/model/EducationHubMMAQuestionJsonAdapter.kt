/*
 * Converts between JSON objects and EducationHubMMAQuestion for Moshi, handling the id, question
 * and answers properties. fromJson records in a bitmask which of the three names it saw. When all
 * three appear it calls the plain constructor; otherwise it passes the mask to the defaults
 * constructor, so missing properties get their declared null defaults. That constructor is looked
 * up by reflection and kept in a shared field after the first call that needs it.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EducationHubMMAQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EducationHubMMAQuestion>() {
    /**
     * Indices 0, 1 and 2 must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader
        .Options.of("id", "question", "answers")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableListOfEducationHubMMAAnswerAdapter:
            JsonAdapter<List<EducationHubMMAAnswer>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EducationHubMMAAnswer::class.java),
            emptySet(), "answers")

    @Volatile
    private var constructorRef: Constructor<EducationHubMMAQuestion>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EducationHubMMAQuestion)"

    override fun fromJson(reader: JsonReader): EducationHubMMAQuestion {
        // Each bit still set marks a property that was absent from the JSON
        var mask0 = -1
        var id: String? = null
        var question: String? = null
        var answers: List<EducationHubMMAAnswer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped with their values; a name that appears
            // twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    question = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    answers = nullableListOfEducationHubMMAAnswerAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 gives -8; if "answers" is absent, bit 4 stays set,
        // mask0 is -4, and the defaults path runs.
        if(mask0 == -8)
            return EducationHubMMAQuestion(id, question, answers)

        // Some properties were absent: let the synthetic defaults constructor fill them in
        val localConstructor: Constructor<EducationHubMMAQuestion> = constructorRef ?:
            EducationHubMMAQuestion::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
        // Bits that are still set select defaults, so an absent property and an explicit JSON null
        // both end up null here.
        return localConstructor.newInstance(id, question, answers, mask0, null)
    }

    /**
     * Writes all three names in the order of options, each through the same adapter used when
     * reading.
     */
    override fun toJson(writer: JsonWriter, value_: EducationHubMMAQuestion?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("question")
        nullableStringAdapter.toJson(writer, value_.question)
        writer.name("answers")
        nullableListOfEducationHubMMAAnswerAdapter.toJson(writer, value_.answers)
        writer.endObject()
    }
}
