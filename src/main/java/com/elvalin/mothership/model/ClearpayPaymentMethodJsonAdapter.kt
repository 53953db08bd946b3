/*
 * Reads and writes ClearpayPaymentMethod as a JSON object that carries no members. fromJson
 * consumes and discards every name and value in the object, then builds an instance from defaults,
 * so the provider always comes from its default. toJson writes an empty object and throws on null
 * unless the adapter is wrapped with nullSafe.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class ClearpayPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<ClearpayPaymentMethod>() {
    /**
     * No names are registered, so selectName returns -1 for every member and each one is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    @Volatile
    private var constructorRef: Constructor<ClearpayPaymentMethod>? = null


    override fun fromJson(reader: JsonReader): ClearpayPaymentMethod {

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClearpayPaymentMethod(
        )
    }

    override fun toJson(writer: JsonWriter, value: ClearpayPaymentMethod?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClearpayPaymentMethod)"
}
