/*
 * Converts CompetitionAnswer to and from a JSON object with question and answer members. fromJson
 * reads the members in any order, skips unknown names, and records which fields it saw in a bit
 * mask. When both fields were seen it calls the constructor directly. Otherwise it calls the
 * defaults constructor, looked up once by reflection and cached, and passes the mask so that
 * unseen fields keep their defaults. toJson always writes both members, even when they are null.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CompetitionAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionAnswer>() {

    /**
     * The order sets the indices used by the when branches: 0 is question and 1 is answer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
                "question",
                "answer")

    /**
     * One nullable string adapter serves both fields, so a JSON null becomes a null property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "question")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompetitionAnswer>? = null


    override fun fromJson(reader: JsonReader): CompetitionAnswer {

        var localConstructor_question: String? = null
        var localConstructor_answer: String? = null
        // Starts with all bits set, and each field read clears its bit. If only answer is read,
        // the mask ends as 0xFFFFFFFD and the defaults path is taken.
        var localConstructor_mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localConstructor_question = nullableStringAdapter.fromJson(reader)
                    localConstructor_mask = localConstructor_mask and 0x1.inv()
                }

                1 -> {
                    localConstructor_answer = nullableStringAdapter.fromJson(reader)
                    localConstructor_mask = localConstructor_mask and 0x2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields were present, so the primary constructor can be called directly
        if (localConstructor_mask == 0xfffffffc.toInt()) {
            return CompetitionAnswer(
                question = localConstructor_question,
                answer = localConstructor_answer,
            )
        } else {
            // Missing fields fall back to their defaults through the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor_constructorRef: Constructor<CompetitionAnswer>? = this.constructorRef
            if (localConstructor_constructorRef == null) {
                // The parameter types are the two strings, the mask and the marker, matching the
                // synthetic defaults constructor.
                localConstructor_constructorRef = CompetitionAnswer::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor_constructorRef
            }
            // The trailing null fills the marker parameter.
            return localConstructor_constructorRef.newInstance(
                localConstructor_question,
                localConstructor_answer,
                localConstructor_mask,
                null,
            )
        }

    }

    override fun toJson(writer: JsonWriter, value: CompetitionAnswer?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("question")
        nullableStringAdapter.toJson(writer, value.question)
        writer.name("answer")
        nullableStringAdapter.toJson(writer, value.answer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CompetitionAnswer)"
}
