/*
 * Converts BlogPaginationRequest to and from JSON with the required integer keys page and size.
 * fromJson collects both values into nullable locals while reading, then throws if either never
 * appeared. toJson writes both keys in order.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BlogPaginationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlogPaginationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "size")

    /**
     * One primitive Int adapter handles both page and size.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "page")

    public override fun toString(): String =
            StringUtils2.buildString(43, "GeneratedJsonAdapter(BlogPaginationRequest)",
                "toString(...)")

    public override fun fromJson(reader: JsonReader): BlogPaginationRequest {
        var page: Int? = null
        var propertySize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped; a repeated key keeps its last value.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here with unexpectedNull, which names both
                    // the property and its JSON key, because page cannot be null.
                    page = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("page", "page",
                                reader)
                }
                1 -> {
                    propertySize = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("propertySize", "size",
                                reader)
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only after endObject. For {"page": 2} the loop finishes with
        // propertySize still null, and missingProperty reports propertySize and size.
        return BlogPaginationRequest(
            page = page ?: throw Util.missingProperty("page", "page",
                reader),
            propertySize = propertySize ?: throw
                    Util.missingProperty("propertySize", "size", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BlogPaginationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        this.intAdapter.toJson(writer, value_.page)
        writer.name("size")
        this.intAdapter.toJson(writer, value_.propertySize)
        writer.endObject()
    }
}
