/*
 * Reads and writes PaypalPaymentMethod as a JSON object with no properties. Every incoming key is
 * skipped, and the output is always an empty object because the class's only property is
 * @Transient and comes from its default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [PaypalPaymentMethod].
 */
class PaypalPaymentMethodJsonAdapter (moshi: Moshi) : JsonAdapter<PaypalPaymentMethod>() {
    /**
     * With no names to match, selectName returns -1 for every key, so each member goes to the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    @Volatile
    private var constructorRef: Constructor<PaypalPaymentMethod>? = null

    override fun fromJson(reader: JsonReader) : PaypalPaymentMethod {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing read from the JSON reaches the constructor, so paymentProvider always takes its
        // default, PAYPAL.
        return PaypalPaymentMethod(
        )
    }

    override fun toJson(writer: JsonWriter, value: PaypalPaymentMethod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("PaypalPaymentMethod").append(')')
        }
    }
}
