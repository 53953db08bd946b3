/*
 * Serialises ComplexionProfileRequest to and from a JSON object keyed productName, productShade
 * and sku, using one nullable String adapter for every value. While reading, each recognised key
 * stores its value and clears its own bit in mask0. Unknown keys are skipped. After the object
 * closes, a mask with all three bits clear selects the plain constructor. Otherwise a reflected
 * default-argument constructor, found once and kept in constructorRef, fills in the missing
 * properties.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComplexionProfileRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComplexionProfileRequest>() {
    /**
     * Positions 0, 1 and 2 here are the values selectName returns, and each matches the mask bit
     * its branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("productName", "productShade", "sku")

    /**
     * Shared by productName, productShade and sku; the productName string only serves as the label
     * in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productName")

    /**
     * Resolved once, on the first read with a missing key; volatile lets other threads see the
     * stored constructor without repeating the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ComplexionProfileRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ComplexionProfileRequest)"

    override fun fromJson(reader: JsonReader): ComplexionProfileRequest {
        var productName: String? = null
        var productShade: String? = null
        var sku: String? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null yields null here and still clears the bit, so it is passed
                    // explicitly rather than falling back to the default.
                    productName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    productShade = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Skipping both the name and its value, nested structures included, lets extra
                    // fields pass without affecting the result.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only if bits 0, 1 and 2 were all cleared; seeing the same key twice keeps
        // the bit clear and overwrites the earlier value.
        if (mask0 == 0xfffffff8.toInt()) {
            return ComplexionProfileRequest(
                productName = productName,
                productShade = productShade,
                sku = sku,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<ComplexionProfileRequest> =
                this.constructorRef ?:
                    ComplexionProfileRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Example: JSON holding productName and sku clears bits 0 and 2, giving 0xfffffffd, so
            // only productShade takes its default; the final null fills the marker slot.
            return localConstructor.newInstance(
                productName,
                productShade,
                sku,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ComplexionProfileRequest?) {
        if (value_ == null) {
            // Null input throws; nullSafe() is the wrapper that writes null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are emitted even for null values, and the writer's serializeNulls setting decides
        // whether those pairs survive.
        writer.name("productName")
        nullableStringAdapter.toJson(writer, value_.productName)
        writer.name("productShade")
        nullableStringAdapter.toJson(writer, value_.productShade)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.endObject()
    }
}
