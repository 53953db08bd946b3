/*
 * Converts a JSON object to and from ShopRunnerValidationResponse, which has two required fields:
 * the boolean "valid" and the string "movThreshold". The init block builds the key options and
 * gets one delegate adapter per field type from the given Moshi. fromJson matches each key to its
 * position in the options, hands the value to the matching adapter, and checks that both fields
 * were present once the object closes. toJson always writes both fields, in the same fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public final class ShopRunnerValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShopRunnerValidationResponse>() {
    private val options: JsonReader.Options
    private val booleanAdapter: JsonAdapter<Boolean>
    private val stringAdapter: JsonAdapter<String>

    init {
        // The order of these names fixes the indexes that fromJson's branches use: 0 is "valid"
        // and 1 is "movThreshold". Reordering them would send values to the wrong adapter.
        val options: JsonReader.Options = JsonReader.Options.of("valid", "movThreshold")
        this.options = options
        val emptySet = emptySet<Annotation>()
        val type = Boolean::class.java
        
        val booleanAdapter = moshi.adapter<Boolean>(type, emptySet, "valid")
        this.booleanAdapter = booleanAdapter
        val stringAdapter = moshi.adapter<String>(String::class.java, emptySet, "movThreshold")
        this.stringAdapter = stringAdapter
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(ShopRunnerValidationResponse)"
    }

    public override fun fromJson(reader: JsonReader): ShopRunnerValidationResponse {
        var valid: Boolean? = null
        var movThreshold: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key and its value are
            // skipped, so extra fields in the payload are ignored instead of causing a failure.
            val index = reader.selectName(options)
            when (index) {
                -1 -> run {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> run {
                    val value = booleanAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once. A key that is absent is different:
                    // it is only reported after endObject.
                    if (value == null) {
                        throw Util.unexpectedNull("valid", "valid", reader)
                    }
                    valid = value
                }
                1 -> run {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("movThreshold", "movThreshold", reader)
                    }
                    movThreshold = value
                }
            }
        }
        
        reader.endObject()
        // Presence is checked only after the whole object has been read, so each key may appear
        // anywhere in the object; if a key appears twice, its last value wins.
        if (valid == null) {
            throw Util.missingProperty("valid", "valid", reader)
        }
        val booleanValue: Boolean = valid
        if (movThreshold == null) {
            throw Util.missingProperty("movThreshold", "movThreshold", reader)
        }
        return ShopRunnerValidationResponse(booleanValue, movThreshold)
    }

    public override fun toJson(writer: JsonWriter, value_: ShopRunnerValidationResponse?) {
        if (value_ == null) {
            // Null input is rejected, so writing a nullable value needs the adapter wrapped with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valid")
        booleanAdapter.toJson(writer, value_.valid)
        writer.name("movThreshold")
        stringAdapter.toJson(writer, value_.movThreshold)
        writer.endObject()
    }
}
