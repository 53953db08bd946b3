/*
 * Reads and writes EducationHubMMAAnswer as a JSON object with five keys, handing each value to an
 * adapter taken from the Moshi instance passed in. fromJson clears one bit of a mask for each key
 * it meets. When all five keys were present it calls the primary constructor directly; otherwise
 * it passes the mask to Kotlin's default-arguments constructor so that absent keys keep their
 * declared defaults. That constructor is found by reflection and kept in constructorRef, and
 * toJson writes the five keys in a fixed order and rejects a null value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EducationHubMMAAnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EducationHubMMAAnswer>() {

    /**
     * selectName returns a name's position in this list, so the order here must match the branch
     * numbers in fromJson and the mask bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "answer", "image", "isCorrect", "feedback"
    )

    /**
     * One String adapter serves id, answer and feedback.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(
        Image::class.java, emptySet(), "image"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isCorrect"
    )

    @Volatile
    private var constructorRef: Constructor<EducationHubMMAAnswer>? = null

    override fun fromJson(reader: JsonReader): EducationHubMMAAnswer {
        var id: String? = null
        var answer: String? = null
        var image: Image? = null
        var isCorrect: Boolean? = null
        var feedback: String? = null
        // Starts with every bit set. Reading key n clears bit n even when its value is JSON null,
        // so an explicit null replaces the property's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options come back as -1 and are dropped along with their
                    // values. A key that appears twice keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    answer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isCorrect = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    feedback = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0–4 cleared is -32, so this branch runs only when all five keys appeared.
        // For example, a JSON object with only id and answer gives -4, which leaves bits 2–4 set
        // and takes the reflective path.
        if (mask == -32) {
            return EducationHubMMAAnswer(
                id = id,
                answer = answer,
                image = image,
                isCorrect = isCorrect,
                feedback = feedback,
            )
        }
        var constructorRef: Constructor<EducationHubMMAAnswer>? = this.constructorRef
        if (constructorRef == null) {
            // The parameters are the five properties in order, then the Int mask and the
            // DefaultConstructorMarker that Kotlin appends to a default-arguments constructor.
            constructorRef = EducationHubMMAAnswer::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Image::class.java, Boolean::class.javaObjectType,
                String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        // The seven slots hold the five values, the mask (whose set bits choose defaults) and null
        // for the marker.
        val os = arrayOfNulls<Any?>(7).apply {
            this[0] = id
            this[1] = answer
            this[2] = image
            this[3] = isCorrect
            this[4] = feedback
            this[5] = mask
            this[6] = null
        }
        return constructorRef.newInstance(*os)
    }

    override fun toJson(writer: JsonWriter, value_: EducationHubMMAAnswer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are still handed to the writer, and its serializeNulls setting decides
        // whether they appear in the output.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("answer")
        nullableStringAdapter.toJson(writer, value_.answer)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("isCorrect")
        nullableBooleanAdapter.toJson(writer, value_.isCorrect)
        writer.name("feedback")
        nullableStringAdapter.toJson(writer, value_.feedback)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length of the appended text.
        return buildString(43) { append("GeneratedJsonAdapter(EducationHubMMAAnswer)") }
    }
}
