/*
 * Reads and writes PaymentRedirectResponse as a JSON object with the single key approvalUrl.
 * fromJson reads the string through a nested nullable string adapter. A mask records whether the
 * key was seen, which decides between the plain constructor and a stored reflective one that
 * applies the default. toJson always writes the key and passes the value to the same string
 * adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A type adapter for [com.elvalin.mothership.model.PaymentRedirectResponse].
 */
class PaymentRedirectResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRedirectResponse>() {
    /**
     * selectName returns 0 for approvalUrl and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("approvalUrl")
    
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "approvalUrl")
    
    @Volatile
    private var constructorRef: Constructor<PaymentRedirectResponse>? = null
    
    /**
     * 45 is the exact length: the 21-character prefix, 23 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PaymentRedirectResponse").append(')')
    }
    
    override fun fromJson(reader: JsonReader): PaymentRedirectResponse {
        var approvalUrl: String? = null
        // -1 leaves bit 0 set so that approvalUrl takes its default. Reading the key changes it to
        // -2. For example, {"approvalUrl":"x"} ends at -2 and uses the direct constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    approvalUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = -2
                }
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned for the
                    // next key, so unknown fields such as {"extra":[1,2]} are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            PaymentRedirectResponse(
                approvalUrl
            )
        } else {
            // The constructor with String, the int mask and the marker applies the Kotlin defaults
            // for masked parameters. Once found, it is kept in constructorRef so later calls can
            // skip the lookup.
            val localConstructor: Constructor<PaymentRedirectResponse>? =
                this.constructorRef ?:
                        PaymentRedirectResponse::class.java.getDeclaredConstructor(
                            String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                            .also {
                                this.constructorRef = it
                            }
            localConstructor!!.newInstance(
                approvalUrl,
                mask0,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: PaymentRedirectResponse?) {
        // A null value throws here, so callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("approvalUrl")
        this.nullableStringAdapter.toJson(writer, value_.approvalUrl)
        writer.endObject()
    }
    
}
