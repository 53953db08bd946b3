/*
 * Converts VirtualServiceReservationRequest to and from a JSON object with one required string
 * key. There is no mask and no reflective constructor because the property has no default; a
 * missing key or a null value raises an error instead.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@kotlin.Suppress("DEPRECATION", "unused")
class VirtualServiceReservationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VirtualServiceReservationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requestedSlot")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "requestedSlot")

    /**
     * Capacity 54: 21 for the prefix, 32 for the type name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("VirtualServiceReservationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): VirtualServiceReservationRequest {
        reader.beginObject()
        // Stays null only if requestedSlot never appears, because a JSON null is rejected as soon
        // as it is read.
        var requestedSlot: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; a repeated key keeps the last value.
                0 -> requestedSlot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestedSlot",
                "requestedSlot", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object without requestedSlot, such as an empty object, throws missingProperty instead
        // of building a request.
        return VirtualServiceReservationRequest(
            requestedSlot = requestedSlot ?: throw Util.missingProperty("requestedSlot", "requestedSlot", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VirtualServiceReservationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestedSlot")
        stringAdapter.toJson(writer, value_.requestedSlot)
        writer.endObject()
    }
}
