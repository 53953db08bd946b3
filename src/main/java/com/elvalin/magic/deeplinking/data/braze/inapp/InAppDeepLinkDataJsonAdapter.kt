/*
 * Moshi adapter for InAppDeepLinkData that reads a name string and a nested payload object, which
 * it decodes with the DeeplinkPayloadData adapter obtained from Moshi. Each key seen in fromJson
 * clears one mask bit, so the plain constructor is used only when both keys are present. toJson
 * writes both keys in a fixed order, name then payload.
 */
package com.elvalin.magic.deeplinking.data.braze.inapp

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.ConstructorMarkers

class InAppDeepLinkDataJsonAdapter(moshi: Moshi) : JsonAdapter<InAppDeepLinkData>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("name", "payload")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val payloadAdapter: JsonAdapter<DeeplinkPayloadData?> =
        moshi.adapter(
            DeeplinkPayloadData::class.java,
            emptySet(),
            "payload"
        )

    // Cached synthetic constructor that fills in default values for absent fields
    @Volatile
    private var constructorRef: Constructor<InAppDeepLinkData>? = null

    override fun fromJson(reader: JsonReader): InAppDeepLinkData {
        reader.beginObject()
        var name: String? = null
        var payload: DeeplinkPayloadData? = null
        // Bit 0 stands for name and bit 1 for payload, and a bit still set means that parameter
        // takes its default.
        var mask0 = -1

        while (reader.hasNext()) {
            // Unknown keys come back as -1 and are skipped together with their values, including
            // nested objects.
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    payload = payloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, when only "name" is present the mask is 0xfffffffe with bit 1 still set, so
        // the else branch defaults payload; when both are present it is 0xfffffffc.
        return if (mask0 == (0xfffffffc.toInt())) {
            InAppDeepLinkData(name = name, payload = payload)
        } else {
            // The constructor is looked up on first use and cached. The parameter types must
            // follow the data class order of name, payload, mask and marker, or the lookup throws.
            val constructor: Constructor<InAppDeepLinkData> = this.constructorRef
                ?: InAppDeepLinkData::class.java.getDeclaredConstructor(
                    String::class.java,
                    DeeplinkPayloadData::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_MARKER
                ).also { this.constructorRef = it }
            val result: InAppDeepLinkData =
                constructor.newInstance(name, payload, mask0, null)
            result
        }
    }

    override fun toJson(writer: JsonWriter, value: InAppDeepLinkData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InAppDeepLinkData)"
}
