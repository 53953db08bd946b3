/*
 * Converts UpsAccessPointId values to and from a JSON object that holds one required accessPointId
 * string. When reading it ignores any other keys, and when writing it emits only that key.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpsAccessPointIdJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpsAccessPointId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessPointId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessPointId")

    override fun toString(): String = "GeneratedJsonAdapter(${"UpsAccessPointId"})"

    override fun fromJson(reader: JsonReader): UpsAccessPointId {
        reader.beginObject()
        var accessPointId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null fails here with unexpectedNull, while a key absent from the
                    // object fails after the loop with missingProperty.
                    accessPointId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("accessPointId", "accessPointId", reader)
                }
            }
        }
        reader.endObject()
        return UpsAccessPointId(accessPointId = accessPointId ?: throw
                Util.missingProperty("accessPointId", "accessPointId", reader))
    }

    /**
     * A null value is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UpsAccessPointId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessPointId")
        stringAdapter.toJson(writer, value_.accessPointId)
        writer.endObject()
    }
}
