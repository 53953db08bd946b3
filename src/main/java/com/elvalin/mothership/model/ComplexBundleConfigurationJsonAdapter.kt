/*
 * Converts ComplexBundleConfiguration to and from a JSON object with a single key, productType,
 * and hands the value itself to whatever adapter Moshi resolves for Configuration.ProductType.
 * fromJson reads the value and keeps a bit mask of which keys it saw. If the key was present, it
 * calls the primary constructor. If not, it uses a reflected default-argument constructor that is
 * looked up once and cached in constructorRef.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComplexBundleConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComplexBundleConfiguration>() {
    /**
     * selectName returns 0 for productType and -1 for any other name, and fromJson branches on
     * that result.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productType")

    /**
     * The productType string only labels the property in Moshi error messages, and the empty set
     * means no qualifier annotations apply.
     */
    private val nullableProductTypeAdapter: JsonAdapter<Configuration.ProductType?> =
        moshi.adapter(Configuration.ProductType::class.java, emptySet(), "productType")

    /**
     * Set on the first fromJson call that lacks productType and reused afterwards; volatile makes
     * the cached value visible to other threads, and two concurrent first calls would each do the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ComplexBundleConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ComplexBundleConfiguration)"

    override fun fromJson(reader: JsonReader): ComplexBundleConfiguration {
        var productType: Configuration.ProductType? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productType = nullableProductTypeAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed on instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // The unknown name and its whole value, nested objects included, are consumed
                    // so the loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, which only happens if productType appeared; a
        // repeated key clears the same bit again, and the last value wins.
        if (mask0 == 0xfffffffe.toInt()) {
            return ComplexBundleConfiguration(
                productType = productType,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<ComplexBundleConfiguration> =
                this.constructorRef ?:
                    ComplexBundleConfiguration::class.java.getDeclaredConstructor(
                        Configuration.ProductType::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Bit 0 is still set here, which tells the constructor to use productType's default;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                productType,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ComplexBundleConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is always written; with a null value, the writer's serializeNulls setting
        // decides whether the pair appears.
        writer.name("productType")
        nullableProductTypeAdapter.toJson(writer, value_.productType)
        writer.endObject()
    }
}
