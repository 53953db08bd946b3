/*
 * Converts StripePaymentMethod to and from a JSON object with the keys paymentProvider, method and
 * threeDSecureSetting, each handled by its own adapter obtained from the Moshi instance. fromJson
 * collects the values and a bit mask of which keys appeared, then uses the primary constructor
 * when all three did and the cached defaults constructor otherwise. paymentProvider is the one
 * field that rejects an explicit null, and toJson writes all three keys in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripePaymentMethodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StripePaymentMethod>() {
    /**
     * 41 is the exact length of the result: 21 characters for the prefix, 19 for
     * StripePaymentMethod and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("StripePaymentMethod")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("paymentProvider", "method",
        "threeDSecureSetting")

    /**
     * Typed non-null, unlike the other two adapters, because the matching constructor parameter is
     * non-null.
     */
    private val paymentProviderAdapter: JsonAdapter<PaymentMethod.PaymentProvider> =
        moshi.adapter<PaymentMethod.PaymentProvider>(PaymentMethod.PaymentProvider::class.java, emptySet(),
            "paymentProvider")

    private val nullableMethodAdapter: JsonAdapter<StripePaymentMethod.Method?> =
        moshi.adapter<StripePaymentMethod.Method?>(StripePaymentMethod.Method::class.java, emptySet(), "method")

    private val nullableThreeDSecureSettingAdapter: JsonAdapter<StripePaymentMethod.ThreeDSecureSetting?> =
        moshi.adapter<StripePaymentMethod.ThreeDSecureSetting?>(StripePaymentMethod.ThreeDSecureSetting::class.java,
            emptySet(), "threeDSecureSetting")

    @Volatile
    private var constructorRef: Constructor<StripePaymentMethod>? = null

    override fun fromJson(reader: JsonReader): StripePaymentMethod {
        var paymentProvider: PaymentMethod.PaymentProvider? = null
        var method: StripePaymentMethod.Method? = null
        var threeDSecureSetting: StripePaymentMethod.ThreeDSecureSetting? = null
        // Bits 0, 1 and 2 stand for paymentProvider, method and threeDSecureSetting and start set,
        // and reading a key clears its bit. A body holding only method leaves 0xfffffffd, so bits
        // 0 and 2 stay set and the defaults constructor fills in STRIPE and null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentProvider = paymentProviderAdapter.fromJson(reader)
                    // An explicit null would break the non-null parameter, so it fails here and
                    // reports the JSON path; an absent key instead falls back to STRIPE.
                    if (paymentProvider == null) {
                        throw Util.unexpectedNull("paymentProvider", "paymentProvider", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    method = nullableMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    threeDSecureSetting = nullableThreeDSecureSettingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits are cleared, and bit 0 is cleared only after the
        // null check, so the cast below cannot fail.
        if (mask0 == 0xfffffff8.toInt()) {
            // Every field was read, so the primary constructor applies.
            return StripePaymentMethod(
                paymentProvider as PaymentMethod.PaymentProvider,
                method,
                threeDSecureSetting
            )
        }
        // The reflective lookup runs once and its result is cached in the volatile constructorRef;
        // mask0 tells that constructor which defaults to apply.
        val localConstructor: Constructor<StripePaymentMethod>? = constructorRef
        return if (localConstructor == null) {
            val constructorParameterTypes = arrayOf(
                PaymentMethod.PaymentProvider::class.java,
                StripePaymentMethod.Method::class.java,
                StripePaymentMethod.ThreeDSecureSetting::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            StripePaymentMethod::class.java.getDeclaredConstructor(*constructorParameterTypes)
                .also { constructorRef = it }
        } else {
            localConstructor
        }.newInstance(
            paymentProvider, method, threeDSecureSetting,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected rather than written; whether a null method or threeDSecureSetting
     * is emitted depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: StripePaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentProvider")
        paymentProviderAdapter.toJson(writer, value_.paymentProvider)
        writer.name("method")
        nullableMethodAdapter.toJson(writer, value_.method)
        writer.name("threeDSecureSetting")
        nullableThreeDSecureSettingAdapter.toJson(writer, value_.threeDSecureSetting)
        writer.endObject()
    }
}
