/*
 * Converts between JSON objects and StripeGiropay using Moshi. fromJson collects fields into
 * locals and records in a bit mask which defaulted parameters appeared. When both optional fields
 * were seen it calls the constructor directly. Otherwise it calls Kotlin's defaults constructor
 * reflectively with that mask, so absent fields take their declared defaults. toJson writes all
 * four fields in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StripeGiropayJsonAdapter(moshi: Moshi) : JsonAdapter<StripeGiropay>() {
    @Volatile
    private var constructorRef: Constructor<StripeGiropay>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("bankCode", "bic", "bankName", "statementDescriptor")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bankCode")
    /**
     * Kept separate from stringAdapter so bankName and statementDescriptor can be read and written
     * as JSON null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bankName")
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("StripeGiropay").append(')') }
    override fun fromJson(reader: JsonReader): StripeGiropay {
        var bankCode: String? = null
        var bic: String? = null
        var bankName: String? = null
        var statementDescriptor: String? = null
        // Starts with every bit set, meaning use the default for each parameter. A bit is cleared
        // when the parameter at that position is read: bit 2 for bankName and bit 3 for
        // statementDescriptor.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    // Don't forget to validate this wasn't an unexpected null!
                    bankCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankCode", "bankCode", reader)
                1 ->
                    // Don't forget to validate this wasn't an unexpected null!
                    bic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bic", "bic", reader)
                2 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is passed
                    // through rather than the default.
                    mask0 = mask0 and 0x00000004.inv()
                }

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
        // Example: with both optional names present, mask0 is -1 with 0x4 and 0x8 cleared, which
        // equals 0xfffffff3. If only bankName appeared, bit 3 stays set, the mask is 0xfffffff7
        // and the reflective branch runs.
        return if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults were present, so call the constructor directly.
            if (bankCode == null) {
                throw Util.missingProperty("bankCode", "bankCode", reader)
            }
            if (bic == null) {
                throw Util.missingProperty("bic", "bic", reader)
            }
            StripeGiropay(
                bankCode = bankCode,
                bic = bic,
                bankName = bankName,
                statementDescriptor = statementDescriptor
            )
        } else {
            // At least one parameter is not present, use reflective call which will substitute default values for missing values.

            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?:  StripeGiropay::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            .newInstance(
                bankCode ?: throw Util.missingProperty("bankCode", "bankCode", reader),
                bic ?: throw Util.missingProperty("bic", "bic", reader),
                bankName,
                statementDescriptor,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StripeGiropay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankCode")
        stringAdapter.toJson(writer, value_.bankCode)
        writer.name("bic")
        stringAdapter.toJson(writer, value_.bic)
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value_.bankName)
        writer.name("statementDescriptor")
        nullableStringAdapter.toJson(writer, value_.statementDescriptor)
        writer.endObject()
    }
}
