/*
 * Reads and writes PaymentMethodsResponse as a JSON object with one key, paymentMethods. fromJson
 * passes that key's value to a nested list adapter and records in a bit mask whether the key was
 * present. If it was present, the plain constructor is used. If not, a reflective constructor is
 * used so that Kotlin's declared default applies, and it is stored in constructorRef to be reused.
 * toJson writes the same key back through the same nested adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A type adapter for [com.elvalin.mothership.model.PaymentMethodsResponse].
 */
class PaymentMethodsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethods")

    /**
     * The element type is an interface, so the Moshi instance must be able to supply an adapter
     * for PaymentMethod when this adapter is built.
     */
    private val nullableListOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, PaymentMethod::class.java
            ),
            emptySet(), "paymentMethods"
        )

    @Volatile
    private var constructorRef: Constructor<PaymentMethodsResponse>? = null

    /**
     * The capacity of 44 matches the result exactly: 21 characters of prefix, 22 for the class
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PaymentMethodsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentMethodsResponse {
        var paymentMethods: List<PaymentMethod>? = null
        // A set bit means "use the default". -1 has every bit set, and -2 clears bit 0 once the
        // key is read. For example, {} leaves -1, while {"paymentMethods":null} gives -2 and an
        // explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    paymentMethods = this.nullableListOfPaymentMethodAdapter.fromJson(reader)
                    // If the key appears more than once, the last value wins and the mask stays
                    // -2.
                    mask0 = -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            PaymentMethodsResponse(
                paymentMethods
            )
        } else {
            // Kotlin's defaults constructor takes the arguments, the mask and a marker. With mask
            // -1 it ignores the null passed here and uses the declared default.
            val localConstructor: Constructor<PaymentMethodsResponse>? = this.constructorRef
                ?: PaymentMethodsResponse::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            localConstructor!!.newInstance(
                paymentMethods,
                mask0,
                null
            )
        }
    }

    /**
     * Unlike fromJson, this rejects a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethodsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when the list is null, and the nested adapter decides what value
        // follows.
        writer.name("paymentMethods")
        this.nullableListOfPaymentMethodAdapter.toJson(writer, value_.paymentMethods)
        writer.endObject()
    }
}
