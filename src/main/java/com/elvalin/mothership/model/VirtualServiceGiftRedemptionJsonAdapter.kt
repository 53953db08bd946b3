/*
 * Converts VirtualServiceGiftRedemption to and from a JSON object with two optional keys through
 * Moshi. fromJson reads the keys in any order, decodes each with the adapter for its type and
 * clears one mask bit per key seen, skipping unknown keys. If both keys appeared it calls the
 * constructor directly; otherwise a cached reflective constructor uses the mask to apply defaults.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@kotlin.Suppress("DEPRECATION", "unused")
class VirtualServiceGiftRedemptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VirtualServiceGiftRedemption>() {
    @Volatile
    private var constructorRef: Constructor<VirtualServiceGiftRedemption>? = null

    /**
     * selectName returns the position in this list, so 0 is virtualServiceGiftCode and 1 is
     * virtualServiceBookingDetails, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("virtualServiceGiftCode",
        "virtualServiceBookingDetails")

    private val nullableVirtualServiceGiftCodeAdapter: JsonAdapter<VirtualServiceGiftCode?> =
        moshi.adapter(VirtualServiceGiftCode::class.java, kotlin.collections.emptySet(), "virtualServiceGiftCode")

    private val nullableVirtualServiceBookingDetailsAdapter: JsonAdapter<VirtualServiceBookingDetails?> =
        moshi.adapter(VirtualServiceBookingDetails::class.java, kotlin.collections.emptySet(),
            "virtualServiceBookingDetails")

    /**
     * Capacity 50 is the exact length of the result: 21 characters of prefix, 28 of type name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("VirtualServiceGiftRedemption").append(')')
    }

    override fun fromJson(reader: JsonReader): VirtualServiceGiftRedemption {
        reader.beginObject()
        var virtualServiceGiftCode: VirtualServiceGiftCode? = null
        var virtualServiceBookingDetails: VirtualServiceBookingDetails? = null
        // All bits start set; bit 0 is cleared when virtualServiceGiftCode is read and bit 1 when
        // virtualServiceBookingDetails is read, even if the value is JSON null. A repeated key
        // overwrites the variable and its bit stays cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // VirtualServiceGiftCode? virtualServiceGiftCode
                    virtualServiceGiftCode = nullableVirtualServiceGiftCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // VirtualServiceBookingDetails? virtualServiceBookingDetails
                    virtualServiceBookingDetails = nullableVirtualServiceBookingDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both keys seen leaves only the two low bits cleared, giving 0xfffffffc. With only
        // virtualServiceGiftCode present the mask is 0xfffffffe, so the reflective path runs and
        // bit 1 marks virtualServiceBookingDetails for its default.
        @Suppress("KotlinConstantConditions")
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VirtualServiceGiftRedemption(
                virtualServiceGiftCode = virtualServiceGiftCode,
                virtualServiceBookingDetails = virtualServiceBookingDetails)
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<VirtualServiceGiftRedemption> = this.constructorRef
            ?: VirtualServiceGiftRedemption::class.java.getDeclaredConstructor(
                VirtualServiceGiftCode::class.java,
                VirtualServiceBookingDetails::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            virtualServiceGiftCode,
            virtualServiceBookingDetails,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: VirtualServiceGiftRedemption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("virtualServiceGiftCode")
        nullableVirtualServiceGiftCodeAdapter.toJson(writer, value_.virtualServiceGiftCode)

        writer.name("virtualServiceBookingDetails")
        nullableVirtualServiceBookingDetailsAdapter.toJson(writer, value_.virtualServiceBookingDetails)
        writer.endObject()
    }
}
