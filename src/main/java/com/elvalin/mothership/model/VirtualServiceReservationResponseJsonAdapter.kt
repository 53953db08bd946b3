/*
 * Converts VirtualServiceReservationResponse to and from a JSON object with a single reservationId
 * key. fromJson walks the object's names, reads reservationId through a nullable String adapter
 * from the Moshi instance, and skips every other name along with its value. A bitmask records
 * whether the key appeared. When it did, the primary constructor runs directly. Otherwise a
 * defaults constructor, found by reflection and cached in constructorRef, is called with that
 * mask. toJson writes the key back.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VirtualServiceReservationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VirtualServiceReservationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("reservationId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "reservationId"
    )

    /**
     * Looked up on first need and reused afterwards; volatile so a value stored by one thread is
     * visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<VirtualServiceReservationResponse>? = null

    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("VirtualServiceReservationResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): VirtualServiceReservationResponse {
        var reservationId: String? = null
        // A set bit marks a property that was absent and takes its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reservationId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, so an explicit null counts as
                    // present: -1 becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when reservationId was read at least once; an empty object {} leaves the mask
        // at -1 and takes the else branch.
        if (mask0 == 0xfffffffe.toInt()) {
            return VirtualServiceReservationResponse(
            reservationId = reservationId
            )
        } else {
            // Some properties were absent, so use the synthetic defaults constructor.
            val localConstructor: Constructor<VirtualServiceReservationResponse> = this.constructorRef
                ?: VirtualServiceReservationResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                reservationId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VirtualServiceReservationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationId")
        nullableStringAdapter.toJson(writer, value_.reservationId)
        writer.endObject()
    }
}
