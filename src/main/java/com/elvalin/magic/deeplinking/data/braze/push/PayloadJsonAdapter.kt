/*
 * Converts Payload to and from JSON through a String adapter obtained from the given Moshi.
 * fromJson reads ems_destination, skips any other name, and records in bit 0 of mask0 whether the
 * name appeared. If it did not appear, the object is built through the synthetic default
 * constructor, which is found reflectively on first need and kept in constructorRef.
 */
package com.elvalin.magic.deeplinking.data.braze.push

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ems_destination")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "emsDestination")

    @Volatile
    private var constructorRef: Constructor<Payload>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter").append('(').append("Payload").append(')')
    }

    override fun fromJson(reader: JsonReader): Payload {
        reader.beginObject()
        var emsDestination: String? = null
        // Starts as all ones; only bit 0 is used, and it is cleared once ems_destination is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    emsDestination = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole unknown value, nested objects included, so the next
                    // selectName starts on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the name was seen, -1 with bit 0 cleared is 0xfffffffe and the plain constructor
        // runs. Otherwise mask0 stays -1 and is passed on, so the default applies.
        return if (mask0 == 0xfffffffe.toInt()) {
            Payload(
                emsDestination = emsDestination
            )
        } else {
            // The name was absent: the synthetic constructor fills in its default.
            (constructorRef ?: Payload::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }).newInstance(
                emsDestination,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the single name followed by its string value; a null Payload throws instead of
     * producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ems_destination")
        stringAdapter.toJson(writer, value.emsDestination)
        writer.endObject()
    }
}
