/*
 * Reads and writes Username as a JSON object with one optional username key. fromJson records in a
 * bit mask whether the key appeared, then uses either the plain constructor or a reflective
 * defaults constructor cached in constructorRef; toJson always passes the value, null included, to
 * the string adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UsernameJsonAdapter(moshi: Moshi) : JsonAdapter<Username>() {
    @Volatile
    private var constructorRef: Constructor<Username>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("username")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "username"
    )

    public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("Username").append(')') }

    public override fun fromJson(reader: JsonReader): Username {
        var username: String? = null
        // -1 sets every bit; bit 0 still set after the loop marks username as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    // Bit 0 cleared: username was present in the JSON.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with the key present, -1 and 0xfffffffe leaves 0xfffffffe, so the plain
        // constructor runs; with it absent, mask0 stays -1 and the defaults path runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return Username(
                username = username
            )
        } else {
            // Use the synthetic defaults constructor so absent properties take their default values.
            val localConstructor: Constructor<Username> = this.constructorRef
                ?: Username::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask goes in as the int argument and null fills the marker parameter.
            return localConstructor.newInstance(
                username,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Username?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
