/*
 * Converts MarketingSubscriptionRequestData to and from a JSON object with the keys
 * subscriptionMessage, optIn and optInMethod. The two text fields share one String adapter, and
 * optIn uses Moshi's Boolean adapter. fromJson reads keys in any order into nullable locals and
 * skips unknown keys. It constructs the object only after endObject, so each of the three fields
 * must appear with a non-null value. toJson writes the fields in a fixed order and rejects a null
 * value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketingSubscriptionRequestDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketingSubscriptionRequestData>() {
    /**
     * The order matters because selectName returns the index of the matched name, and the when
     * branches in fromJson rely on it: 0 is subscriptionMessage, 1 is optIn, 2 is optInMethod.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("subscriptionMessage", "optIn", "optInMethod")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "subscriptionMessage",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "optIn",
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): MarketingSubscriptionRequestData {
        // Nullable locals let the code tell a key that never appeared from one that was read. A
        // repeated key simply overwrites the earlier value.
        var subscriptionMessage: String? = null
        var optIn: Boolean? = null
        var optInMethod: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    subscriptionMessage =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subscriptionMessage",
                            "subscriptionMessage",
                            reader,
                        )

                1 ->
                    optIn =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "optIn",
                            "optIn",
                            reader,
                        )

                2 ->
                    optInMethod =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "optInMethod",
                            "optInMethod",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A key that was present but null has already failed above with unexpectedNull. Here
        // missingProperty reports a key that was never seen, and both throw JsonDataException.
        reader.endObject()
        return MarketingSubscriptionRequestData(
            subscriptionMessage =
                subscriptionMessage ?: throw Util.missingProperty(
                    "subscriptionMessage",
                    "subscriptionMessage",
                    reader,
                ),
            optIn =
                optIn ?: throw Util.missingProperty("optIn", "optIn", reader),
            optInMethod =
                optInMethod ?: throw Util.missingProperty(
                    "optInMethod",
                    "optInMethod",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MarketingSubscriptionRequestData?,
    ) {
        // Null is refused rather than written. Wrapping the adapter in nullSafe() makes JSON null
        // the output instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionMessage")
        stringAdapter.toJson(writer, value_.subscriptionMessage)
        writer.name("optIn")
        booleanAdapter.toJson(writer, value_.optIn)
        writer.name("optInMethod")
        stringAdapter.toJson(writer, value_.optInMethod)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarketingSubscriptionRequestData)"
}
