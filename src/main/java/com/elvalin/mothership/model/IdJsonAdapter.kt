/*
 * Reads and writes Id as a JSON object with the single key id. fromJson clears bit 0 of a mask
 * when id appears and skips every other key. It then builds the result directly, or through a
 * cached reflected constructor that takes the mask when id is absent. toJson always writes the id
 * key, even when its value is null.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdJsonAdapter(moshi: Moshi) : JsonAdapter<Id>() {
    /**
     * Only one key is known, so selectName returns 0 for id and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    @Volatile
    private var constructorRef: Constructor<Id>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Id)"

    override fun fromJson(reader: JsonReader): Id {
        var id: String? = null
        reader.beginObject()
        // Only bit 0 matters here; the higher bits stay set the whole time.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared by an id key; {} leaves -1, so the reflected
        // constructor supplies the default.
        if (mask == 0xfffffffe.toInt()) {
            return Id(
                    id
            )
        }
        // Bits still set in the mask mark properties missing from the JSON, left to their defaults
        val localConstructor: Constructor<Id>? = constructorRef
                ?: Id::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // The arguments are id, the mask with bit 0 still set, and null for the marker.
        val result = localConstructor!!.newInstance(
                id,
                mask,
                null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Id?) {
        // A null Id cannot be written directly; the message points to nullSafe for nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
