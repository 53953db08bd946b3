/*
 * Converts UndertoneResponse to and from a JSON object with a single preference key. A one-bit
 * mask decides between the plain constructor and the reflective defaults-aware constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UndertoneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UndertoneResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("preference")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "preference")

    @Volatile
    private var constructorRef: Constructor<UndertoneResponse>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("UndertoneResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): UndertoneResponse {
        var preference: String? = null
        // Every bit starts set, and reading preference clears bit 0 even when its value is JSON
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    preference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"preference":"x"} leaves the mask at 0xFFFFFFFE and takes the direct path,
        // while {} keeps it at -1 and goes to the else branch.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            UndertoneResponse(
                preference = preference,
            )
        } else {
            // The constructor is looked up once and cached; with bit 0 set, it applies the
            // declared default for preference.
            val localConstructor = constructorRef ?:
            UndertoneResponse::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(preference, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UndertoneResponse?) {
        // Only non-null responses are written, and a null preference is emitted as JSON null under
        // the writer's serializeNulls rule.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preference")
        nullableStringAdapter.toJson(writer, value_.preference)
        writer.endObject()
    }
}
