/*
 * Converts UpdatePasswordRequest values to and from a JSON object with the keys currentPassword
 * and newPassword, both read and written through one non-null String adapter. Neither property has
 * a default, so there is no mask and no reflective constructor. fromJson collects both values,
 * skips unknown keys and calls the constructor once the object ends.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdatePasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatePasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currentPassword",
            "newPassword")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currentPassword")

    override fun toString(): String = "GeneratedJsonAdapter(${"UpdatePasswordRequest"})"

    override fun fromJson(reader: JsonReader): UpdatePasswordRequest {
        reader.beginObject()
        var currentPassword: String? = null
        var newPassword: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes both the name and the value of an unknown key, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws unexpectedNull at once; if the key is repeated, the later
                    // value replaces the earlier one.
                    currentPassword = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currentPassword", "currentPassword", reader)
                }

                1 -> {
                    newPassword = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("newPassword", "newPassword", reader)
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty here, and currentPassword is checked first.
        return UpdatePasswordRequest(
                currentPassword = currentPassword ?: throw
                        Util.missingProperty("currentPassword", "currentPassword", reader),
                newPassword = newPassword ?: throw
                        Util.missingProperty("newPassword", "newPassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPassword")
        stringAdapter.toJson(writer, value_.currentPassword)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
    }
}
