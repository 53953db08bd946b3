/*
 * Converts PaymentTokenRequest to and from a JSON object with the keys paymentProvider, saveCard,
 * source, payPal and afterPay, handing each value to an adapter fetched from the Moshi instance at
 * construction. fromJson gathers values into locals while a bitmask records which optional keys
 * appeared. It then calls the plain constructor if all of them appeared, or otherwise a defaults
 * constructor that is looked up reflectively and cached in constructorRef. toJson writes the five
 * keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [PaymentTokenRequest].
 */
class PaymentTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentTokenRequest>() {
    /**
     * Key order here must match the when branches in fromJson: selectName returns 0 for
     * paymentProvider through 4 for afterPay, and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentProvider", "saveCard", "source", "payPal", "afterPay")

    private val paymentProviderAdapter: JsonAdapter<PaymentMethod.PaymentProvider> =
        moshi.adapter(PaymentMethod.PaymentProvider::class.java, emptySet(), "paymentProvider")

    /**
     * Boolean::class.javaObjectType requests the boxed java.lang.Boolean, so the adapter's type
     * can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "saveCard")

    private val nullableSourceAdapter: JsonAdapter<Source?> =
        moshi.adapter(Source::class.java, emptySet(), "source")

    private val nullablePayPalAdapter: JsonAdapter<PayPal?> =
        moshi.adapter(PayPal::class.java, emptySet(), "payPal")

    private val nullablePaymentTokenRequestAfterPayAdapter: JsonAdapter<PaymentTokenRequestAfterPay?> =
        moshi.adapter(PaymentTokenRequestAfterPay::class.java, emptySet(), "afterPay")

    @Volatile
    private var constructorRef: Constructor<PaymentTokenRequest>? = null

    /**
     * A key repeated in the input is decoded each time and the last value wins, while an absent
     * key leaves its local null.
     */
    override fun fromJson(reader: JsonReader): PaymentTokenRequest {
        var paymentProvider: PaymentMethod.PaymentProvider? = null
        var saveCard: Boolean? = null
        var source: Source? = null
        var payPal: PayPal? = null
        var afterPay: PaymentTokenRequestAfterPay? = null
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentProvider = paymentProviderAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here as an unexpected null, whereas an
                    // absent key is caught later as a missing property.
                    if (paymentProvider == null) throw Util.unexpectedNull(
                        "paymentProvider",
                        "paymentProvider",
                        reader
                    )
                }
                1 -> {
                    saveCard = nullableBooleanAdapter.fromJson(reader)
                    // Bit n stands for options index n; bit 0 (paymentProvider) is never cleared
                    // because that key is required rather than defaulted.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    source = nullableSourceAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    payPal = nullablePayPalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    afterPay = nullablePaymentTokenRequestAfterPayAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with bits 1 to 4 (2+4+8+16=30) cleared, meaning all four optional keys were
        // seen; input with only paymentProvider and saveCard leaves -1 and not 2, which is -3, and
        // so takes the reflective path below.
        if (mask0 == -31) {
            // All optional properties were present, so the primary constructor can be used.
            return PaymentTokenRequest(
                paymentProvider = paymentProvider
                    ?: throw Util.missingProperty("paymentProvider", "paymentProvider", reader),
                saveCard = saveCard,
                source = source,
                payPal = payPal,
                afterPay = afterPay
            )
        }
        // Some optional properties were absent; use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<PaymentTokenRequest> = this.constructorRef
            ?: PaymentTokenRequest::class.java.getDeclaredConstructor(
                PaymentMethod.PaymentProvider::class.java,
                Boolean::class.javaObjectType,
                Source::class.java,
                PayPal::class.java,
                PaymentTokenRequestAfterPay::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 fills the Int parameter, where each still-set bit makes Kotlin use that
        // parameter's declared default instead of the null passed here; the trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
            paymentProvider ?: throw Util.missingProperty("paymentProvider", "paymentProvider", reader),
            saveCard,
            source,
            payPal,
            afterPay,
            mask0,
            null
        )
    }

    /**
     * Every key is written on every call, even when its property is null.
     */
    override fun toJson(writer: JsonWriter, value: PaymentTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentProvider")
        paymentProviderAdapter.toJson(writer, value.paymentProvider)
        writer.name("saveCard")
        nullableBooleanAdapter.toJson(writer, value.saveCard)
        writer.name("source")
        nullableSourceAdapter.toJson(writer, value.source)
        writer.name("payPal")
        nullablePayPalAdapter.toJson(writer, value.payPal)
        writer.name("afterPay")
        nullablePaymentTokenRequestAfterPayAdapter.toJson(writer, value.afterPay)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of the resulting text, so the builder never has to grow.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("PaymentTokenRequest").append(')')
        }
    }
}
