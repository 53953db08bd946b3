/*
 * Converts ProductCategory objects to and from JSON objects with two required strings, heading and
 * categoryCode. Reading rejects a JSON null at once and rejects an absent key after the object
 * ends. Unknown keys are skipped, and a repeated key keeps its last value. Writing emits both
 * names in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProductCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCategory>() {

    private val options: JsonReader.Options = JsonReader.Options.of("heading", "categoryCode")

    /**
     * One non-null String adapter serves both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "heading")

    /**
     * 37 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductCategory {
        var heading: String? = null
        var categoryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null for a non-null property throws immediately.
                    heading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heading",
                        "heading", reader)
                }

                1 -> {
                    categoryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryCode",
                        "categoryCode", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared, so missingProperty is thrown.
        return ProductCategory(
            heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
            categoryCode = categoryCode ?: throw Util.missingProperty("categoryCode", "categoryCode",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: ProductCategory?) {
        // Null input throws rather than writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heading")
        stringAdapter.toJson(writer, value_.heading)
        writer.name("categoryCode")
        stringAdapter.toJson(writer, value_.categoryCode)
        writer.endObject()
    }
}
