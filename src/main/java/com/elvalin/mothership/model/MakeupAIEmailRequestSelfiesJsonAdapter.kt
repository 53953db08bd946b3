/*
 * Reads and writes MakeupAIEmailRequestSelfies as a JSON object with url and sku keys. fromJson
 * matches keys by index in options, reads both through one nullable string adapter and clears a
 * mask bit for each key seen. When either key is missing, it builds the object through a cached
 * reflective constructor that fills in defaults. toJson writes both keys.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MakeupAIEmailRequestSelfiesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MakeupAIEmailRequestSelfies>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "sku")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<MakeupAIEmailRequestSelfies>? = null

    /**
     * Capacity 49 is the result's length: 21 for the prefix, 27 for the class name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MakeupAIEmailRequestSelfies").append(')')
    }

    override fun fromJson(reader: JsonReader): MakeupAIEmailRequestSelfies {
        var url: String? = null
        var sku: String? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means bits 0 and 1 were both cleared, so both keys appeared; with only url
        // present the mask is 0xfffffffe and sku takes its default of null.
        return if (mask0 == 0xfffffffc.toInt()) {
            MakeupAIEmailRequestSelfies(
                url = url,
                sku = sku,
            )
        } else {
            val localConstructorRef = constructorRef
                ?: MakeupAIEmailRequestSelfies::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            localConstructorRef.newInstance(
                url,
                sku,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MakeupAIEmailRequestSelfies?) {
        // Null is rejected instead of written; wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.endObject()
    }
}
