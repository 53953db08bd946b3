/*
 * Converts PaymentIntentMetadata to and from JSON with Moshi, matching the five string properties
 * by name. fromJson clears one mask bit for each field it reads. If all five fields appeared, it
 * calls the constructor directly. Otherwise it passes the mask to Kotlin's defaults constructor,
 * found by reflection and cached in a volatile field, so missing fields get their declared
 * defaults. toJson writes the five fields in a fixed order and throws on a null object.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentIntentMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentIntentMetadata>() {
    /**
     * selectName returns the index into this list: 0 for customerUserAgent through 4 for source,
     * and -1 for any other name. Reordering these names therefore requires renumbering the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerUserAgent",
        "customerIpAddress", "customerAcceptLanguages", "sessionId", "source")

    /**
     * The field name passed here is only the first field's, but this one String adapter reads and
     * writes all five properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customerUserAgent")

    @Volatile
    private var constructorRef: Constructor<PaymentIntentMetadata>? = null

    override fun toString(): String = StringBuilder(43)
        .append("GeneratedJsonAdapter(PaymentIntentMetadata)").toString()

    override fun fromJson(reader: JsonReader): PaymentIntentMetadata {
        var customerUserAgent: String? = null
        var customerIpAddress: String? = null
        var customerAcceptLanguages: String? = null
        var sessionId: String? = null
        var source: String? = null
        // Starts with every bit set. Each field read clears its own bit, so after the loop a set
        // bit marks a field that should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name, so unknown keys, including nested
                    // objects, do not break parsing.
                    reader.skipValue()
                }
                0 -> {
                    customerUserAgent = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is JSON null, because an
                    // explicit null counts as present.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    customerIpAddress = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    customerAcceptLanguages = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    sessionId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    source = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // -32 is binary ...11100000, which is -1 with bits 0 through 4 cleared, so it means every
        // one of the five keys was present.
        return if (mask == -32) {
            // All parameters with defaults are set, invoke the constructor directly
            PaymentIntentMetadata(
                customerUserAgent = customerUserAgent,
                customerIpAddress = customerIpAddress,
                customerAcceptLanguages = customerAcceptLanguages,
                sessionId = sessionId,
                source = source
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PaymentIntentMetadata> =
                this.constructorRef ?:
                PaymentIntentMetadata::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Set low bits tell the constructor which parameters to default, and the trailing null
            // fills the marker parameter. For example, a body with only customerIpAddress gives
            // mask -3: bit 1 is cleared, and the other four fields take their defaults.
            localConstructor.newInstance(customerUserAgent, customerIpAddress,
                customerAcceptLanguages, sessionId, source, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentIntentMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties go through the nullable adapter, and the writer's serializeNulls setting
        // decides whether a null name/value pair is kept.
        writer.name("customerUserAgent")
        this.nullableStringAdapter.toJson(writer, value_.customerUserAgent)
        writer.name("customerIpAddress")
        this.nullableStringAdapter.toJson(writer, value_.customerIpAddress)
        writer.name("customerAcceptLanguages")
        this.nullableStringAdapter.toJson(writer, value_.customerAcceptLanguages)
        writer.name("sessionId")
        this.nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("source")
        this.nullableStringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
