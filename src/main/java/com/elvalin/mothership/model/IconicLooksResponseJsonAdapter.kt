/*
 * Maps IconicLooksResponse to and from a JSON object with the keys iconicLook and components. Both
 * values are ProductPreview data, taken as one object or as a list, through adapters Moshi
 * resolves at construction. fromJson clears one mask bit per key found, then picks the direct
 * constructor or a reflected one that takes the mask. The reflected constructor is cached after
 * its first lookup. toJson emits both keys in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IconicLooksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IconicLooksResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iconicLook", "components")

    /**
     * Resolved once per adapter instance, so every nested ProductPreview is converted through the
     * same delegate.
     */
    private val nullableProductPreviewAdapter: JsonAdapter<ProductPreview?> =
            moshi.adapter(ProductPreview::class.java, emptySet(), "iconicLook")

    private val nullableListOfProductPreviewAdapter: JsonAdapter<List<ProductPreview>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductPreview::class.java),
                    emptySet(), "components")

    /**
     * Stays null until the first object with a missing key is read; objects that contain both keys
     * never trigger the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<IconicLooksResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IconicLooksResponse)"

    override fun fromJson(reader: JsonReader): IconicLooksResponse {
        var iconicLook: ProductPreview? = null
        var components: List<ProductPreview>? = null
        reader.beginObject()
        // Bit 0 stands for iconicLook and bit 1 for components; both start set.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    iconicLook = nullableProductPreviewAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    components = nullableListOfProductPreviewAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys present gives 0xfffffffc; an empty JSON object leaves the mask at -1, so both
        // properties take their defaults.
        if (mask == 0xfffffffc.toInt()) {
            return IconicLooksResponse(
                    iconicLook,
                    components
            )
        }
        // Bits still set in the mask mark properties missing from the JSON, left to their defaults
        val localConstructor: Constructor<IconicLooksResponse>? = constructorRef
                ?: IconicLooksResponse::class.java.getDeclaredConstructor(ProductPreview::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // The result of the reflective call is returned as is; any exception that newInstance
        // throws is not caught here.
        val result = localConstructor!!.newInstance(
                iconicLook,
                components,
                mask,
                null
        )
        return result
    }

    /**
     * Nested values are written by the same delegate adapters that fromJson uses, so reading and
     * writing stay symmetric.
     */
    override fun toJson(writer: JsonWriter, value_: IconicLooksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iconicLook")
        nullableProductPreviewAdapter.toJson(writer, value_.iconicLook)
        writer.name("components")
        nullableListOfProductPreviewAdapter.toJson(writer, value_.components)
        writer.endObject()
    }
}
