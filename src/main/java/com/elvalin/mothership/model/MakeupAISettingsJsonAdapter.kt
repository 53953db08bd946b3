/*
 * Converts MakeupAISettings to and from a JSON object with a single welcomeBackground key. The
 * image itself is handled by the adapter Moshi supplies for Image. Reading collects the field into
 * a nullable local and skips any other keys. The object is built only after the closing brace, so
 * a missing or null image fails with a JsonDataException instead of producing an incomplete value.
 * Writing always emits the one key.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MakeupAISettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MakeupAISettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("welcomeBackground")

    private val imageAdapter: JsonAdapter<Image> =
        moshi.adapter<Image>(
            Image::class.java,
            emptySet(),
            "welcomeBackground",
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): MakeupAISettings {
        var welcomeBackground: Image? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, so 0 is
            // welcomeBackground and -1 is any other key. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 ->
                    welcomeBackground =
                        imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "welcomeBackground",
                            "welcomeBackground",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MakeupAISettings(
            welcomeBackground =
                welcomeBackground ?: throw Util.missingProperty(
                    "welcomeBackground",
                    "welcomeBackground",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MakeupAISettings?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welcomeBackground")
        imageAdapter.toJson(writer, value_.welcomeBackground)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MakeupAISettings)"
}
