/*
 * Moshi adapter that reads and writes DeeplinkPayloadData as a JSON object with one url key.
 * fromJson records seen keys in a bit mask. It builds the object directly when url was present,
 * and otherwise through the reflective default-filling constructor. toJson always writes the url
 * key.
 */
package com.elvalin.magic.deeplinking.data.braze.inapp

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.ConstructorMarkers

class DeeplinkPayloadDataJsonAdapter(moshi: Moshi) : JsonAdapter<DeeplinkPayloadData>() {
    /**
     * selectName returns index 0 for "url" and -1 for any other key.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("url")
    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    // Cached synthetic constructor that fills in default values for absent fields
    @Volatile
    private var constructorRef: Constructor<DeeplinkPayloadData>? = null

    override fun fromJson(reader: JsonReader): DeeplinkPayloadData {
        reader.beginObject()
        var url: String? = null
        // -1 has every bit set, meaning every parameter takes its default, and reading url clears
        // bit 0.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = urlAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, which yields the same null as
                    // the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"url":"x"} leaves 0xfffffffe and uses the plain constructor, while {}
        // leaves -1 and takes the else branch.
        return if (mask0 == (0xfffffffe.toInt())) {
            DeeplinkPayloadData(url = url)
        } else {
            val constructor: Constructor<DeeplinkPayloadData> = this.constructorRef
                ?: DeeplinkPayloadData::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_MARKER
                ).also { this.constructorRef = it }
            // mask0 tells the constructor which parameters to default, and null fills the marker
            // slot.
            val result: DeeplinkPayloadData = constructor.newInstance(url, mask0, null)
            result
        }
    }

    override fun toJson(writer: JsonWriter, value: DeeplinkPayloadData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeeplinkPayloadData)"
}
