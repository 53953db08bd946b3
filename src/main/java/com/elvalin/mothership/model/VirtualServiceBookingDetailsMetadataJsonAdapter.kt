/*
 * Converts VirtualServiceBookingDetailsMetadata to and from a JSON object with five optional
 * string fields. fromJson reads each recognised name into a local and clears that field's bit in
 * mask0. When every field was seen it calls the plain constructor; otherwise it calls a cached
 * reflective constructor that receives the mask. One nullable string adapter, fetched from the
 * Moshi instance at construction, handles every field in both directions.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import wf.Util

class VirtualServiceBookingDetailsMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VirtualServiceBookingDetailsMetadata>() {

    /**
     * A name's position here is the branch number it reaches in fromJson, so serviceId is 0 and
     * bookingId is 4; reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "serviceName", "timeSlot", "externalIdentifier", "bookingId")
    
    /**
     * Filled on the first incomplete object. Two racing threads may each look the constructor up,
     * which only repeats work, since both find the same one.
     */
    @Volatile
    private var constructorRef: Constructor<VirtualServiceBookingDetailsMetadata>? = null

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "serviceId")

    override fun toString(): String = buildString(58) { append("GeneratedJsonAdapter(VirtualServiceBookingDetailsMetadata)") }
    override fun fromJson(reader: JsonReader): VirtualServiceBookingDetailsMetadata {
        var serviceId: kotlin.String? = null
        var serviceName: kotlin.String? = null
        var timeSlot: kotlin.String? = null
        var externalIdentifier: kotlin.String? = null
        var bookingId: kotlin.String? = null
        // Starts with all 32 bits set. Bit n is cleared once the field at option n is read, so a
        // bit that is still set marks a field absent from the JSON.
        var mask0 = -1
    
        reader.b()
    
        while (reader.g()) {
            when (reader.s(options)) {
                0 -> {
                    serviceId = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    serviceName = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    timeSlot = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    externalIdentifier = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    bookingId = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Names outside options land here and change no local or mask bit.
                    reader.u()
                    reader.v()
                }
            }
        }
        reader.d()

        // 0xFFFFFFE0 is -1 with the low five bits cleared, reached only when all five names
        // appeared, so no default is needed.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            return VirtualServiceBookingDetailsMetadata(
                serviceId = serviceId,
                serviceName = serviceName,
                timeSlot = timeSlot,
                externalIdentifier = externalIdentifier,
                bookingId = bookingId
            )
        } else {
            // Example: JSON with only serviceId and bookingId leaves mask0 at 0xFFFFFFEE. Bits 1
            // to 3 stay set, so this constructor fills serviceName, timeSlot and
            // externalIdentifier with their declared null defaults. It takes the five values, the
            // mask and one more argument.
            val constructorRef = this.constructorRef
                ?: VirtualServiceBookingDetailsMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, kotlin.Int::class.java, Util.c).also {
                    this.constructorRef = it
                }
            return constructorRef.newInstance(
                serviceId,
                serviceName,
                timeSlot,
                externalIdentifier,
                bookingId,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected rather than written. Every name is written, in a fixed order, even
     * when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: VirtualServiceBookingDetailsMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.h("serviceId")
        nullableStringAdapter.toJson(writer, value_.serviceId)

        writer.h("serviceName")
        nullableStringAdapter.toJson(writer, value_.serviceName)

        writer.h("timeSlot")
        nullableStringAdapter.toJson(writer, value_.timeSlot)

        writer.h("externalIdentifier")
        nullableStringAdapter.toJson(writer, value_.externalIdentifier)

        writer.h("bookingId")
        nullableStringAdapter.toJson(writer, value_.bookingId)
        writer.f()
    }
}
