/*
 * Reads and writes BlogAuthor as a JSON object with the keys name, role and description, each
 * through one shared nullable string adapter. fromJson notes which keys it read in a bit mask.
 * When any key is missing, it builds the object through the data class's default-argument
 * constructor, which it finds by reflection once and caches in constructorRef. toJson writes all
 * three keys in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlogAuthorJsonAdapter(moshi: Moshi) : JsonAdapter<BlogAuthor>() {
    /**
     * Filled on the first decode that lacks a key; concurrent first calls may each look the
     * constructor up and store the same one.
     */
    @Volatile
    private var constructorRef: Constructor<BlogAuthor>? = null

    /**
     * Positions 0, 1 and 2 are the branch numbers in fromJson, so this order must stay in step
     * with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "role", "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BlogAuthor").append(')')
    }

    override fun fromJson(reader: JsonReader): BlogAuthor {
        reader.beginObject()

        var mutName: String? = null
        var mutRole: String? = null
        var mutDescription: String? = null
        // A bit still set marks a parameter that takes its default value
        var mutBitCount: Int = -1

        while (reader.hasNext()) {
            // An unknown key gives -1 and is passed over together with its value, so extra fields
            // are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    mutName = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks name as supplied, even when its JSON value is null.
                    mutBitCount = mutBitCount and 1.inv()
                }
                1 -> {
                    mutRole = nullableStringAdapter.fromJson(reader)
                    mutBitCount = mutBitCount and 2.inv()
                }
                2 -> {
                    mutDescription = nullableStringAdapter.fromJson(reader)
                    mutBitCount = mutBitCount and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        val bitCount: Int = mutBitCount

        // -8 is -1 with bits 1, 2 and 4 cleared, meaning all three keys were read. If only name
        // came, the mask is -2, so role and description take their defaults.
        return if (bitCount == -8) {
            BlogAuthor(mutName, mutRole, mutDescription)
        } else {
            val ctr = constructorRef
                ?: BlogAuthor::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills its marker parameter.
            ctr.newInstance(mutName, mutRole, mutDescription, bitCount, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BlogAuthor?): Unit = when (value_) {
        null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        else -> {
            writer.beginObject()

            writer.name("name")
            nullableStringAdapter.toJson(writer, value_.name)

            writer.name("role")
            nullableStringAdapter.toJson(writer, value_.role)

            writer.name("description")
            nullableStringAdapter.toJson(writer, value_.description)

            writer.endObject()
            Unit
        }
    }
}
