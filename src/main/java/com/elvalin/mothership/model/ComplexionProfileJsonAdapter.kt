/*
 * Reads and writes ComplexionProfile as a JSON object with the keys productName, productShade and
 * sku, all through one shared nullable String adapter. fromJson stores each value it finds and
 * clears one mask bit per key seen. When all three keys arrived, it calls the primary constructor.
 * When any is missing, it calls a reflected default-argument constructor cached in constructorRef.
 * toJson writes the three keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComplexionProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComplexionProfile>() {
    /**
     * The index order matches both the when branches and the mask bits: productName is bit 0,
     * productShade bit 1 and sku bit 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("productName", "productShade", "sku")

    /**
     * This single adapter serves all three String properties, even though its error label is
     * productName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productName")

    /**
     * Looked up on the first read that misses a key and reused afterwards; volatile publishes the
     * cached constructor across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ComplexionProfile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ComplexionProfile)"

    override fun fromJson(reader: JsonReader): ComplexionProfile {
        var productName: String? = null
        var productShade: String? = null
        var sku: String? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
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
                    // Unrecognised names are dropped along with their values, so extra fields do
                    // not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, reached only when all three keys appeared; a
        // duplicate key clears a bit that is already clear, and its last value wins.
        if (mask0 == 0xfffffff8.toInt()) {
            return ComplexionProfile(
                productName = productName,
                productShade = productShade,
                sku = sku,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<ComplexionProfile> =
                this.constructorRef ?:
                    ComplexionProfile::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Example: JSON holding only sku leaves mask 0xfffffffb, so bits 0 and 1 stay set,
            // productName and productShade take their null defaults, and sku is passed as read.
            return localConstructor.newInstance(
                productName,
                productShade,
                sku,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ComplexionProfile?) {
        if (value_ == null) {
            // A null value is refused here; wrapping the adapter with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written even for null properties, and the writer's serializeNulls
        // setting decides whether those pairs are kept.
        writer.beginObject()
        writer.name("productName")
        nullableStringAdapter.toJson(writer, value_.productName)
        writer.name("productShade")
        nullableStringAdapter.toJson(writer, value_.productShade)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.endObject()
    }
}
