/*
 * Reads and writes GiftingEvent as a JSON object with four required keys: paid, recipientEmail,
 * storeCode and templateData. A Moshi instance supplies the delegate adapters for Boolean, String
 * and TemplateData, and the one String adapter serves both string keys. fromJson collects each
 * known key into a nullable local and rejects explicit nulls as it reads. After the object ends,
 * it rejects any key that never appeared, then builds the event. toJson emits the same four keys
 * in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftingEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiftingEvent>() {
    /**
     * selectName returns a key's index in this list, so the when branches in fromJson must follow
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "paid",
            "recipientEmail",
            "storeCode",
            "templateData",
        )

    /**
     * Looked up by primitive type, matching the non-null paid field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "paid",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "recipientEmail",
        )

    private val templateDataAdapter: JsonAdapter<TemplateData> =
        moshi.adapter(
            TemplateData::class.java,
            emptySet(),
            "templateData",
        )

    /**
     * The capacity of 34 is the 21 characters of the prefix, plus 12 for the class name, plus the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
                append("GeneratedJsonAdapter(")
                append("GiftingEvent")
                append(')')
            }

    override fun fromJson(reader: JsonReader): GiftingEvent {
        var paid: Boolean? = null
        var recipientEmail: String? = null
        var storeCode: String? = null
        var templateData: TemplateData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, so its name is skipped and then its value, and extra fields
            // are ignored. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paid = booleanAdapter.fromJson(reader)
                    // An explicit null is rejected here. This is distinct from an absent key,
                    // which is reported after the loop.
                    if (paid == null) {
                        throw Util.unexpectedNull("paid", "paid", reader)
                    }
                }
                1 -> {
                    recipientEmail = stringAdapter.fromJson(reader)
                    if (recipientEmail == null) {
                        throw Util.unexpectedNull("recipientEmail", "recipientEmail", reader)
                    }
                }
                2 -> {
                    storeCode = stringAdapter.fromJson(reader)
                    if (storeCode == null) {
                        throw Util.unexpectedNull("storeCode", "storeCode", reader)
                    }
                }
                3 -> {
                    templateData = templateDataAdapter.fromJson(reader)
                    if (templateData == null) {
                        throw Util.unexpectedNull("templateData", "templateData", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys leave their locals null, and the first missing key in this order is the one
        // reported.
        if (paid == null) {
            throw Util.missingProperty("paid", "paid", reader)
        }
        if (recipientEmail == null) {
            throw Util.missingProperty("recipientEmail", "recipientEmail", reader)
        }
        if (storeCode == null) {
            throw Util.missingProperty("storeCode", "storeCode", reader)
        }
        if (templateData == null) {
            throw Util.missingProperty("templateData", "templateData", reader)
        }
        return GiftingEvent(
            paid = paid,
            recipientEmail = recipientEmail,
            storeCode = storeCode,
            templateData = templateData,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GiftingEvent?) {
        // Input must be non-null; nullSafe() wraps this adapter to handle null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paid")
        booleanAdapter.toJson(writer, value_.paid)

        writer.name("recipientEmail")
        stringAdapter.toJson(writer, value_.recipientEmail)

        writer.name("storeCode")
        stringAdapter.toJson(writer, value_.storeCode)

        writer.name("templateData")
        templateDataAdapter.toJson(writer, value_.templateData)

        writer.endObject()
    }
}
