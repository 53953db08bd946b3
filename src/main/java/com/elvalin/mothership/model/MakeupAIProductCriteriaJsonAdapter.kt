/*
 * Reads and writes MakeupAIProductCriteria as a two-key JSON object holding parameter and value.
 * fromJson collects both strings in nullable locals while scanning keys in any order and ignores
 * unknown keys. It constructs the object only once the JSON object has been closed. Writing emits
 * parameter first, then value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MakeupAIProductCriteriaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MakeupAIProductCriteria>() {
    /**
     * The position of each name in this list is the index selectName returns, matched by the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parameter", "value")

    /**
     * One string adapter serves both fields, since they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parameter")

    override fun toString(): String = "GeneratedJsonAdapter(MakeupAIProductCriteria)"

    override fun fromJson(reader: JsonReader): MakeupAIProductCriteria {
        reader.beginObject()

        var parameter: String? = null
        var value_: String? = null
        while (reader.hasNext()) {
            // For {"value":"b","parameter":"a"} the loop hits index 1 first and then 0. This gives
            // parameter a and value b whatever the key order.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    parameter =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "parameter",
                            "parameter",
                            reader,
                        )
                1 ->
                    value_ =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader,
                        )
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, which triggers missingProperty
        // instead of building a partial object.
        return MakeupAIProductCriteria(
            parameter = parameter ?: throw Util.missingProperty(
                "parameter",
                "parameter",
                reader,
            ),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    @Suppress("Wrapping")
    override fun toJson(
        writer: JsonWriter,
        value_: MakeupAIProductCriteria?,
    ) {
        // Null input is rejected here, so callers needing null must use the nullSafe wrapper the
        // message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parameter")
        stringAdapter.toJson(writer, value_.parameter)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
