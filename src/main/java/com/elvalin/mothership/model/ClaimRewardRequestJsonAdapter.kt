/*
 * Serialises ClaimRewardRequest as a JSON object with the keys mmaId and basketId, and parses it
 * back. Parsing records each seen key by clearing a bit in a mask that starts at -1, and skips
 * unknown keys along with their values. If both keys were seen, the regular constructor builds the
 * result. Otherwise the mask goes to a defaults constructor that is obtained reflectively and
 * cached in a volatile field.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClaimRewardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClaimRewardRequest>() {
    /**
     * The position in this list is the index that selectName returns: 0 is mmaId and 1 is
     * basketId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mmaId", "basketId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mmaId")

    @Volatile
    private var constructorRef: Constructor<ClaimRewardRequest>? = null

    /**
     * The capacity of 40 matches the output length: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ClaimRewardRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ClaimRewardRequest {
        var mmaId: String? = null
        var basketId: String? = null
        // Bit 0 follows mmaId and bit 1 follows basketId, and both stay set until their keys are
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mmaId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    basketId = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so the constructor receives null rather
                    // than the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both bits cleared, the mask is 0xfffffffc. An empty object keeps it at -1, so both
        // fields take their defaults through the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ClaimRewardRequest(
                mmaId = mmaId,
                basketId = basketId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ClaimRewardRequest> = this.constructorRef ?:
                ClaimRewardRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                /* mmaId = */ mmaId,
                /* basketId = */ basketId,
                /* mask1 = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClaimRewardRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options list.
        writer.name("mmaId")
        nullableStringAdapter.toJson(writer, value_.mmaId)
        writer.name("basketId")
        nullableStringAdapter.toJson(writer, value_.basketId)
        writer.endObject()
    }
}
