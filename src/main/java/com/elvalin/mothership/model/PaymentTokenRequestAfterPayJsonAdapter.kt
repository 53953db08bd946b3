/*
 * Converts PaymentTokenRequestAfterPay to and from a JSON object with one key, token. fromJson
 * reads the token through a nullable string adapter and tracks in a mask whether the key was
 * present. This chooses between the primary constructor and a reflective one, stored in
 * constructorRef, that supplies the default null. toJson writes the token key back through the
 * same string adapter and refuses a null object.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A type adapter for [PaymentTokenRequestAfterPay].
 */
class PaymentTokenRequestAfterPayJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentTokenRequestAfterPay>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<PaymentTokenRequestAfterPay>? = null

    /**
     * 49 equals the length of the result: a 21-character prefix, 27 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PaymentTokenRequestAfterPay").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentTokenRequestAfterPay {
        var token: String? = null
        // Stays -1 when token is absent, which makes the defaults constructor use token's default.
        // Becomes -2 when token is read, even if its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    token = this.nullableStringAdapter.fromJson(reader)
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
            PaymentTokenRequestAfterPay(
                token
            )
        } else {
            val localConstructor: Constructor<PaymentTokenRequestAfterPay>? = this.constructorRef
                ?: PaymentTokenRequestAfterPay::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The null in the marker position is what the defaults constructor expects. The mask
            // decides that token takes its default.
            localConstructor!!.newInstance(
                token,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentTokenRequestAfterPay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when token is null, and the string adapter handles the null
        // value.
        writer.name("token")
        this.nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
