/*
 * Converts SweetsByTillResponse to and from JSON with one shared nullable-string adapter for both
 * fields. fromJson records which names appeared in a bit mask. It calls the primary constructor
 * when both appeared and otherwise a reflective defaults constructor, which it caches. toJson
 * writes both names every time, including nulls.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SweetsByTillResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SweetsByTillResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "sweetSku")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sku")

    /**
     * Caches the defaults constructor after the first slow-path read. Two threads may both look it
     * up, and either result is the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SweetsByTillResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SweetsByTillResponse)"

    override fun fromJson(reader: JsonReader): SweetsByTillResponse {
        // All bits start set, and bit 0 (sku) or bit 1 (sweetSku) is cleared when that name is
        // read, even if its value is null.
        var mask0 = -1
        var _sku: String? = null
        var _sweetSku: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    _sku = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    _sweetSku = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc. With only sku read, mask0 is 0xfffffffe, so bit 1
        // stays set and the slow path defaults sweetSku.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults were present, we can take the fast path.
            return SweetsByTillResponse(
              sku = _sku,
              sweetSku = _sweetSku
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
                "DEPRECATION")
            // The signature is both strings, the int mask and the marker type; it must match the
            // class's synthetic defaults constructor.
            val localConstructor: Constructor<SweetsByTillResponse> = this.constructorRef ?:
                    SweetsByTillResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The set bits in mask0 tell that constructor which parameters take their defaults;
            // the trailing null fills the marker slot.
            return localConstructor.newInstance(
                _sku,
                _sweetSku,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SweetsByTillResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        this.nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("sweetSku")
        this.nullableStringAdapter.toJson(writer, value_.sweetSku)
        writer.endObject()
    }
}
