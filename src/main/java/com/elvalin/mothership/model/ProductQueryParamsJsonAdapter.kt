/*
 * Converts ProductQueryParams to and from a JSON object whose title and subtitle must both be
 * present and non-null. fromJson skips unknown keys and rejects an explicit null as soon as it is
 * read. It checks for missing keys only after the whole object is consumed, so when both keys are
 * missing the error names title. Neither field has a default, so no mask or reflective constructor
 * is needed.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductQueryParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductQueryParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(ProductQueryParams)") }

    override fun fromJson(reader: JsonReader): ProductQueryParams {
        reader.beginObject()

        var title: String? = null
        var subtitle: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached only for keys absent from the object, because a present null already threw
        // inside the loop. A repeated key keeps its last value.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (subtitle == null) {
            throw Util.missingProperty("subtitle", "subtitle", reader)
        }
        return ProductQueryParams(
            title = title,
            subtitle = subtitle,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductQueryParams?,
    ) {
        // Throws instead of writing JSON null, so callers that need nullable values must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }
}
