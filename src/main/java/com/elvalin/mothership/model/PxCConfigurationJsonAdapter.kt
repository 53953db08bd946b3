/*
 * Converts PxCConfiguration to and from a JSON object with one optional "productType" key. Reading
 * walks the object's keys, hands the value to Moshi's enum adapter and records in a bit mask
 * whether the key appeared. If it appeared, the data class constructor is called directly. If not,
 * a reflective constructor that takes the mask is looked up once, cached in constructorRef, and
 * lets the class apply its default. Writing always emits the key, even when the product type is
 * null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * {
 *   "productType": "PxC"
 * }
 * ```
 */
internal class PxCConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PxCConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("productType")

    private val nullableProductTypeAdapter: JsonAdapter<PxCConfiguration.ProductType?> =
        moshi.adapter(PxCConfiguration.ProductType::class.java, emptySet(), "productType")

    @Volatile
    private var constructorRef: Constructor<PxCConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PxCConfiguration)"

    override fun fromJson(reader: JsonReader): PxCConfiguration {
        var productType: PxCConfiguration.ProductType? = null
        // Every bit starts set, and a set bit tells the defaulting constructor to use that
        // property's default. Bit 0 is cleared once the key is read, even if its value is null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productType = nullableProductTypeAdapter.fromJson(reader)
                    // force the 0'th bit to 0
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means only bit 0 is clear, so the key was present and no default is needed.
        if (mask0 == 0xfffffffe.toInt()) {
            return PxCConfiguration(
                productType = productType
            )
        }
        // Unset properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<PxCConfiguration> = this.constructorRef
            ?: PxCConfiguration::class.java.getDeclaredConstructor(
                PxCConfiguration.ProductType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(productType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PxCConfiguration?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("productType")
        nullableProductTypeAdapter.toJson(writer, value_.productType)
        writer.endObject()
    }
}
