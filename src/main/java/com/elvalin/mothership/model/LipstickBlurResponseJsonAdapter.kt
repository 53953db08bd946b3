/*
 * Maps LipstickBlurResponse to and from a JSON object whose only known key is shades, and passes
 * the list to a Moshi adapter for a List of ShadePreference. fromJson skips any other key. It then
 * calls the plain constructor if shades appeared, and otherwise a cached constructor, found by
 * reflection, that takes a default mask. toJson always writes the shades key.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class LipstickBlurResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LipstickBlurResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("shades")

    private val nullableListOfShadePreferenceAdapter: JsonAdapter<List<ShadePreference>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ShadePreference::class.java,
            ),
            emptySet(),
            "shades",
        )

    @Volatile
    private var constructorRef: Constructor<LipstickBlurResponse>? = null

    override fun fromJson(reader: JsonReader): LipstickBlurResponse {
        var shades: List<ShadePreference>? = null
        // Only bit 0 is used. It is cleared when shades is read, even when the value is an
        // explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    shades = nullableListOfShadePreferenceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
            }
        }
        reader.endObject()
        // An object containing shades gives a mask0 of ~1 and the direct call. An empty object
        // leaves mask0 at -1, so the mask constructor runs and shades takes its default.
        return if (mask0 == 0x0000_0001.inv()) {
            LipstickBlurResponse(
                shades = shades,
            )
        } else {
            // The constructor is looked up once and then reused through the volatile field, so
            // later reads that lack shades skip the reflection.
            val constructorRef = this.constructorRef ?:
            LipstickBlurResponse::class.java
                .getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            constructorRef.newInstance(
                shades,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value is rejected here instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LipstickBlurResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shades")
        // A null list is handed to the list adapter, and the writer's serializeNulls setting
        // decides whether the key is kept.
        nullableListOfShadePreferenceAdapter.toJson(writer, value_.shades)
        writer.endObject()
    }

    /**
     * A capacity of 42 equals 21 characters of prefix, plus 20 for the type name, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LipstickBlurResponse").append(')')
    }
}
