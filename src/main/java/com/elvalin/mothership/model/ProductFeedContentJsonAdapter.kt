/*
 * Converts JSON objects with the keys productContent and productDetailsPage to and from
 * ProductFeedContent. Each value goes through a nested adapter taken from the Moshi instance at
 * construction. fromJson accepts the keys in any order and records in a bit mask which ones it
 * saw. It then calls the constructor directly, or calls a cached reflective constructor that
 * applies the Kotlin defaults for absent keys. toJson writes both keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi [JsonAdapter] for [ProductFeedContent].
 */
internal class ProductFeedContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductFeedContent>() {
    /**
     * The key order fixes the indexes that selectName returns: 0 for productContent and 1 for
     * productDetailsPage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productContent", "productDetailsPage")

    private val nullableProductContentAdapter:
        JsonAdapter<ProductContent?> =
            moshi.adapter(ProductContent::class.java, emptySet(), "productContent")

    private val nullableProductDetailsPageAdapter: JsonAdapter<ProductDetailsPage?> =
        moshi.adapter(ProductDetailsPage::class.java, emptySet(), "productDetailsPage")

    @Volatile
    private var constructorRef: Constructor<ProductFeedContent>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ProductFeedContent").append(')') }

    override fun fromJson(reader: JsonReader): ProductFeedContent {
        var productContent: ProductContent? = null
        var productDetailsPage: ProductDetailsPage? = null
        // Holds one bit per defaulted parameter and starts with all bits set (-1); a bit is
        // cleared when its key is read, even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productContent = nullableProductContentAdapter.fromJson(reader)
                    // Clears bit 0, so -1 (0xffffffff) becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    productDetailsPage = nullableProductDetailsPageAdapter.fromJson(reader)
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
        // The mask equals 0xfffffffc only when bits 0 and 1 are both cleared, meaning both keys
        // appeared.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with default values are present, invoke the constructor directly
            return ProductFeedContent(
                productContent = productContent,
                productDetailsPage = productDetailsPage
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<ProductFeedContent> = constructorRef ?:
                ProductFeedContent::class.java.getDeclaredConstructor(ProductContent::class.java,
                        ProductDetailsPage::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            constructorRef = it }
        // The trailing arguments are the mask, whose set bits tell the constructor which
        // parameters take their defaults, and null for the marker parameter. For
        // {"productContent":{...}} alone, mask0 is 0xfffffffe, so productDetailsPage gets its
        // default.
        return localConstructor.newInstance(
                productContent, productDetailsPage, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProductFeedContent?) {
        // Throws instead of writing anything; wrapping the adapter with nullSafe() lets it emit
        // JSON null for a null instance.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productContent")
        nullableProductContentAdapter.toJson(writer, value_.productContent)
        writer.name("productDetailsPage")
        nullableProductDetailsPageAdapter.toJson(writer, value_.productDetailsPage)
        writer.endObject()
    }
}
