/*
 * Reads and writes PayPal as a JSON object whose paymentId and payerId are both required. Unknown
 * keys are skipped, and if a key repeats, its last value wins. A JSON null for either field throws
 * as soon as it is read. A key still missing when the object ends throws a missing-property error.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayPalJsonAdapter(moshi: Moshi) : JsonAdapter<PayPal>() {

    private val options: JsonReader.Options = JsonReader.Options.of("paymentId", "payerId")

    /**
     * A non-null String adapter shared by both fields. Null is detected by the elvis checks that
     * follow each read, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentId")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("PayPal").append(')')
    }

    override fun fromJson(reader: JsonReader): PayPal {
        var paymentId: String? = null
        var payerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // unexpectedNull reports the property and the JSON name together with the
                    // reader's path.
                    paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
                            "paymentId", reader)
                }
                1 -> {
                    payerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payerId", "payerId", reader)
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a missing key is reported once the whole
        // object has been consumed.
        return PayPal(
                paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
                payerId = payerId ?: throw Util.missingProperty("payerId", "payerId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayPal?) {
        // Writing a null PayPal requires wrapping the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, value_.paymentId)
        writer.name("payerId")
        stringAdapter.toJson(writer, value_.payerId)
        writer.endObject()
    }
}
