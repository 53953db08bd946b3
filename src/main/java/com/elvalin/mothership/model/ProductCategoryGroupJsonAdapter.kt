/*
 * Converts ProductCategoryGroup objects to and from JSON objects with a heading string and a
 * categories list. Both properties are required. A key present with JSON null fails at once
 * through unexpectedNull, while a key that never appears fails only after the whole object has
 * been consumed, through missingProperty. The list adapter is built from a parameterized List
 * type, so each element is handled by the adapter Moshi supplies for ProductCategory.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProductCategoryGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCategoryGroup>() {

    /**
     * Index 0 is heading and 1 is categories, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("heading", "categories")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "heading")

    /**
     * Builds List<ProductCategory> as a runtime type, because the element type is lost from
     * List::class.java alone.
     */
    private val listOfProductCategoryAdapter: JsonAdapter<List<ProductCategory>> = moshi.adapter<List<ProductCategory>>(
        Types.newParameterizedType(List::class.java, ProductCategory::class.java), emptySet(), "categories")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProductCategoryGroup").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductCategoryGroup {
        var heading: String? = null
        var categories: List<ProductCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws here, naming the property and the reader's position.
                    heading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heading",
                        "heading", reader)
                }

                1 -> {
                    categories = listOfProductCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
                        "categories", reader)
                }

                -1 -> {
                    // Unknown keys are consumed so that reading can continue with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with a null local means the key was absent, so missingProperty is thrown.
        return ProductCategoryGroup(
            heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ProductCategoryGroup?) {
        // Null input throws; wrapping with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heading")
        stringAdapter.toJson(writer, value_.heading)
        writer.name("categories")
        listOfProductCategoryAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}
