/*
 * Reads and writes MakeupAISelfieResponse as a JSON object with the keys sku and url. Both fields
 * share one string adapter. Parsing accepts any key order and skips unknown keys. A null or
 * missing sku or url throws before any object is created.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MakeupAISelfieResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MakeupAISelfieResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    override fun toString(): String = "GeneratedJsonAdapter(MakeupAISelfieResponse)"

    override fun fromJson(reader: JsonReader): MakeupAISelfieResponse {
        reader.beginObject()

        var sku: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            // For {"url":"u","sku":"s","extra":true} this yields index 1, then 0, then -1, ending
            // with sku s and url u.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    sku =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sku",
                            "sku",
                            reader,
                        )
                1 ->
                    url =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // Construction waits until the whole object has been read, so missingProperty can report
        // whichever key never appeared.
        return MakeupAISelfieResponse(
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    @Suppress("Wrapping")
    override fun toJson(
        writer: JsonWriter,
        value_: MakeupAISelfieResponse?,
    ) {
        // Writing a null reference is refused here, and nullSafe is the route for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
