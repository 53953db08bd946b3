/*
 * Reads and writes Quantity as a JSON object whose "quantity" key must be present and non-null.
 * Unknown keys are skipped, and if the key appears twice, the last value wins.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class QuantityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Quantity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("quantity")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    override fun toString(): String = "GeneratedJsonAdapter(Quantity)"

    override fun fromJson(reader: JsonReader): Quantity {
        // Kept nullable so that, after the loop, a missing key can be told apart from a value that
        // was read.
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value fails here at once through Util.unexpectedNull, so it never
                // reaches the constructor.
                0 -> quantity =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} leaves quantity null, so reading fails with Util.missingProperty.
        return Quantity(
            quantity = quantity
                ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Quantity?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
