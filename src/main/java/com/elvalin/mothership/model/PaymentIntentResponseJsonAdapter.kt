/*
 * Moshi adapter for PaymentIntentResponse's single paymentIntentToken property. fromJson skips
 * unknown names and records in bit 0 of a mask whether the token key appeared. It then builds the
 * object directly, or through a cached reflective defaults constructor when the key was missing.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentIntentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentIntentResponse>() {
    /**
     * Only index 0 exists, so every other name returns -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentIntentToken")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentIntentToken")

    @Volatile
    private var constructorRef: Constructor<PaymentIntentResponse>? = null

    override fun toString(): String = StringBuilder(43)
        .append("GeneratedJsonAdapter(PaymentIntentResponse)").toString()

    override fun fromJson(reader: JsonReader): PaymentIntentResponse {
        var paymentIntentToken: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paymentIntentToken = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, which means the key was present. An empty object {} keeps
        // the mask at -1.
        return if (mask == -2) {
            // All parameters with defaults are set, invoke the constructor directly
            PaymentIntentResponse(
                paymentIntentToken = paymentIntentToken
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PaymentIntentResponse> =
                this.constructorRef ?:
                PaymentIntentResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // With mask -1, the set bit 0 applies the default null token, the same result as a
            // present null value.
            localConstructor.newInstance(paymentIntentToken, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentIntentResponse?) {
        // A null top-level object throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentIntentToken")
        this.nullableStringAdapter.toJson(writer, value_.paymentIntentToken)
        writer.endObject()
    }
}
