/*
 * Converts Slider to and from a JSON object with colour and dotColour, both handled by one
 * nullable String adapter. While reading, it records the keys present in a mask. It uses the plain
 * constructor when both keys appear and the cached default-argument constructor otherwise.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.Volatile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SliderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Slider>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "colour",
        "dotColour",
    )

    /**
     * This single adapter serves both keys, since they share a type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "colour",
    )

    @Volatile
    private var constructorRef: Constructor<Slider>? = null

    /**
     * 28 = 21 for the prefix + 6 for Slider + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
                append("GeneratedJsonAdapter(").append("Slider")
                append(')')
            }

    override fun fromJson(reader: JsonReader): Slider {
        var



            colour: String? = null
        var


            dotColour: String? = null
        var


            // Bit 0 tracks colour and bit 1 tracks dotColour; a bit left set makes that parameter
            // use its default.
            mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    // colour
                    {
                        colour = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000001.inv()
                    }
                1 ->
                    // dotColour
                    {
                        dotColour = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000002.inv()
                    }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were present; reading only dotColour
        // gives -3, so colour takes its default.
        if (mask0 == -4) {
            return Slider(
                colour = colour,
                dotColour = dotColour,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor =
                    Slider::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                // The constructor is cached so the reflective lookup normally runs once per
                // adapter; a race at worst repeats it.
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                colour,
                dotColour,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Slider?) {
        // A null Slider throws here; wrapping the adapter with nullSafe() is the way to write JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to" +
                    " write nullable values.")
        }
        writer.beginObject()
        writer.name("colour")
        nullableStringAdapter.toJson(writer, value_.colour)
        writer.name("dotColour")
        nullableStringAdapter.toJson(writer, value_.dotColour)
        writer.endObject()
    }
}
