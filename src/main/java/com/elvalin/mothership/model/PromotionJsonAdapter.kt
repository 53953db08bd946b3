/*
 * Reads and writes Promotion as a JSON object with three optional string members: code, name and
 * description. All three are handled by one nullable String adapter. fromJson records which
 * members appeared in a bit mask. It then calls the constructor directly, or, when any member is
 * missing, a reflectively found default-arguments constructor cached in constructorRef. toJson
 * writes the three members back in table order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Promotion>() {
    /**
     * Indexes 0, 1 and 2 correspond to mask bits 1, 2 and 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "name", "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<Promotion>? = null

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("Promotion").append(')') }

    override fun fromJson(reader: JsonReader): Promotion {
        reader.beginObject()
        var code: String? = null
        var name: String? = null
        var description: String? = null
        // -1 has all bits set. Reading a name clears its bit whether or not its value is null, so
        // only truly absent keys get defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                else -> Unit
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so all three names were present. Example:
        // input with only code gives -1 and not 1, which is -2, so name and description take
        // Promotion's declared defaults through the other branch.
        if (mask0 == -8) {
            return Promotion(
                code,
                name,
                description
            )
        } else {
            // Some fields were absent: the default-arguments constructor fills them from the mask.
            val localConstructor: Constructor<Promotion> = this.constructorRef ?:
                    Promotion::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // After this first lookup the constructor is reused; two threads racing here
                    // only repeat the reflection.
                    this.constructorRef = it
                }
            // The arguments are the three values, then the mask of fields to default, then null
            // for the marker parameter.
            return localConstructor.newInstance(
                code,
                name,
                description,
                mask0,
                null
            )
        }
    }

    /**
     * A null Promotion throws; wrapping the adapter with nullSafe() is how nulls are allowed.
     */
    override fun toJson(writer: JsonWriter, value: Promotion?) {
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
