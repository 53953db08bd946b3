/*
 * Moshi adapter for PaymentIntentRequest. fromJson reads paymentMethodId, saveCard and a nested
 * metadata object, and records in a bit mask which keys appeared. The nested object is handled by
 * whatever adapter Moshi resolves for PaymentIntentMetadata. If any key is missing, the cached
 * reflective defaults constructor builds the result. toJson writes all three keys in a fixed
 * order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentIntentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentIntentRequest>() {
    /**
     * Positions 0 to 2 map to the when branches in fromJson. Any other name yields -1 and is
     * skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodId", "saveCard",
        "metadata")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentMethodId")

    /**
     * Uses the boxed Boolean type so that an absent or null saveCard stays null instead of
     * becoming false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "saveCard")

    /**
     * Resolved once when the adapter is built, then reused for the nested object on every read and
     * write.
     */
    private val nullablePaymentIntentMetadataAdapter:
            JsonAdapter<PaymentIntentMetadata?> =
        moshi.adapter(PaymentIntentMetadata::class.java, emptySet(), "metadata")

    @Volatile
    private var constructorRef: Constructor<PaymentIntentRequest>? = null

    override fun toString(): String = StringBuilder(42)
        .append("GeneratedJsonAdapter(PaymentIntentRequest)").toString()

    override fun fromJson(reader: JsonReader): PaymentIntentRequest {
        var paymentMethodId: String? = null
        var saveCard: Boolean? = null
        var metadata: PaymentIntentMetadata? = null
        // All bits start set. Reading a key clears its bit, whether the value was null or not.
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
                    paymentMethodId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    saveCard = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    metadata = this.nullablePaymentIntentMetadataAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // -8 is binary ...11111000, so bits 0 to 2 are cleared and all three keys were present. A
        // body of {"saveCard":true} leaves -3 and takes the reflective path.
        return if (mask == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            PaymentIntentRequest(
                paymentMethodId = paymentMethodId,
                saveCard = saveCard,
                metadata = metadata
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PaymentIntentRequest> =
                this.constructorRef ?:
                PaymentIntentRequest::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, PaymentIntentMetadata::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // For mask -3, set bits 0 and 2 make the constructor use the defaults for
            // paymentMethodId and metadata, while saveCard keeps the value read.
            localConstructor.newInstance(paymentMethodId, saveCard, metadata, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentIntentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodId")
        this.nullableStringAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("saveCard")
        this.nullableBooleanAdapter.toJson(writer, value_.saveCard)
        writer.name("metadata")
        // A non-null metadata is written as a nested JSON object by its own adapter.
        this.nullablePaymentIntentMetadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
