/*
 * Converts between JSON objects and StripeIdeal using Moshi. Three required strings fail on JSON
 * null or when absent. statementDescriptor is the only defaulted parameter and is tracked by one
 * mask bit. fromJson builds directly when that field appeared and otherwise goes through Kotlin's
 * cached defaults constructor. toJson writes all four fields in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StripeIdealJsonAdapter(moshi: Moshi) : JsonAdapter<StripeIdeal>() {
    @Volatile
    private var constructorRef: Constructor<StripeIdeal>? = null
    /**
     * Positions here are the indices selectName returns, matching the 0 to 3 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bank", "bic", "last4", "statementDescriptor")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bank")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "statementDescriptor")
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("StripeIdeal").append(')') }
    override fun fromJson(reader: JsonReader): StripeIdeal {
        var bank: String? = null
        var bic: String? = null
        var last4: String? = null
        var statementDescriptor: String? = null
        // Only bit 3, for the fourth constructor parameter statementDescriptor, is ever cleared;
        // set bits tell the defaults constructor to use the declared default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    // Don't forget to validate this wasn't an unexpected null!
                    bank = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bank", "bank", reader)
                1 ->
                    // Don't forget to validate this wasn't an unexpected null!
                    bic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bic", "bic", reader)
                2 ->
                    // Don't forget to validate this wasn't an unexpected null!
                    last4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4", "last4", reader)
                3 -> {
                    statementDescriptor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when statementDescriptor was read, -1 with 0x8 cleared gives 0xfffffff7 and the
        // plain constructor is used. When it was absent the mask stays -1, and the reflective call
        // supplies null for it. The reflective call is passed the four parameters, then the mask,
        // then null for the marker parameter.
        return if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults were present, so call the constructor directly.
            if (bank == null) {
                // Required fields are checked in parameter order, so when several are absent only
                // the first is reported.
                throw Util.missingProperty("bank", "bank", reader)
            }
            if (bic == null) {
                throw Util.missingProperty("bic", "bic", reader)
            }
            if (last4 == null) {
                throw Util.missingProperty("last4", "last4", reader)
            }
            StripeIdeal(
                bank = bank,
                bic = bic,
                last4 = last4,
                statementDescriptor = statementDescriptor
            )
        } else {
            // At least one parameter is not present, use reflective call which will substitute default values for missing values.

            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?:  StripeIdeal::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            .newInstance(
                bank ?: throw Util.missingProperty("bank", "bank", reader),
                bic ?: throw Util.missingProperty("bic", "bic", reader),
                last4 ?: throw Util.missingProperty("last4", "last4", reader),
                statementDescriptor,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StripeIdeal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bank")
        stringAdapter.toJson(writer, value_.bank)
        writer.name("bic")
        stringAdapter.toJson(writer, value_.bic)
        writer.name("last4")
        stringAdapter.toJson(writer, value_.last4)
        writer.name("statementDescriptor")
        nullableStringAdapter.toJson(writer, value_.statementDescriptor)
        writer.endObject()
    }
}
