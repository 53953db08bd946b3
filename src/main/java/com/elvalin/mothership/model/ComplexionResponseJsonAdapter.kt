/*
 * Converts ComplexionResponse to and from a JSON object with the keys recommendedSku and
 * recommendedFoundations, through one List<String> adapter from Moshi that serves both. fromJson
 * clears a bit in a mask for each key it meets. With both keys seen it calls the constructor
 * directly; otherwise it calls the default-argument constructor, cached in constructorRef, so
 * absent keys take the null defaults.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComplexionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ComplexionResponse>() {
    /**
     * Indexes 0 and 1 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "recommendedSku",
        "recommendedFoundations",
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "recommendedSku",
        )

    @Volatile
    private var constructorRef: Constructor<ComplexionResponse>? = null

    /**
     * Capacity 40 equals the result's length: 21 prefix characters, 18 for the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ComplexionResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ComplexionResponse {
        var recommendedSku: List<String>? = null
        var recommendedFoundations: List<String>? = null
        // Example: the JSON {"recommendedSku":["a"]} clears only bit 0, leaving 0xfffffffe, which
        // differs from 0xfffffffc, so recommendedFoundations takes its null default through the
        // reflective constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    recommendedSku = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    recommendedFoundations = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            return ComplexionResponse(
                recommendedSku,
                recommendedFoundations,
            )
        } else {
            val localConstructor: Constructor<ComplexionResponse> = this.constructorRef ?:
                ComplexionResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { this.constructorRef = it }
            // The mask's set bits pick which parameters take defaults; the trailing null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                recommendedSku,
                recommendedFoundations,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ComplexionResponse?) {
        if (value_ == null) {
            // Callers writing a possibly null response need the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommendedSku")
        nullableListOfStringAdapter.toJson(writer, value_.recommendedSku)
        writer.name("recommendedFoundations")
        nullableListOfStringAdapter.toJson(writer, value_.recommendedFoundations)
        writer.endObject()
    }
}
