/*
 * Converts between JSON objects and StripeCard using Moshi, and all four fields are required
 * strings. fromJson reads names in any order into local nullable slots, skips unknown names, and
 * builds the card only after the whole object has been read. toJson writes the four fields in a
 * fixed order. One shared string adapter handles every field in both directions.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripeCardJsonAdapter(moshi: Moshi) : JsonAdapter<StripeCard>() {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the 0 to 3 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("method", "brand", "funding", "last4")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "method")
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("StripeCard").append(')') }
    override fun fromJson(reader: JsonReader): StripeCard {
        var method: String? = null
        var brand: String? = null
        var funding: String? = null
        var last4: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once with unexpectedNull, while a
                // field that is absent is only caught after the loop.
                0 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                1 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand", reader)
                2 -> funding = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("funding", "funding", reader)
                3 -> last4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4", "last4", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any slot still null here never appeared in the object, so the first one missing in
        // parameter order raises missingProperty.
        return StripeCard(
            method = method?: throw Util.missingProperty("method", "method", reader),
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
            funding = funding ?: throw Util.missingProperty("funding", "funding", reader),
            last4 = last4 ?: throw Util.missingProperty("last4", "last4", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StripeCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("funding")
        stringAdapter.toJson(writer, value_.funding)
        writer.name("last4")
        stringAdapter.toJson(writer, value_.last4)
        writer.endObject()
    }
}
