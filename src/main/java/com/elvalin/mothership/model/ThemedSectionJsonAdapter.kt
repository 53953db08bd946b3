/*
 * Moshi adapter between JSON objects and ThemedSection. It reads "identifier" as a string and
 * "theme" through a delegate Theme adapter, so nested theme objects go through that adapter. A
 * bitmask of the names it saw chooses between the plain constructor and a cached reflective
 * default-argument constructor. Writing always emits both names.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThemedSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ThemedSection>() {
    /**
     * The index of each name here matches both the case labels in fromJson and the bit positions
     * in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "theme")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "identifier")

    private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java, emptySet(), "theme")

    /**
     * Set on the first read that lacks a name and reused afterwards. Volatile makes the stored
     * value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ThemedSection>? = null

    /**
     * The capacity is 21 for "GeneratedJsonAdapter(", plus 13 for "ThemedSection", plus 1 for the
     * closing parenthesis, making 35.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ThemedSection").append(')') }

    override fun fromJson(reader: JsonReader): ThemedSection {
            var identifier: String? = null
            var theme: Theme? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = 0xffffffff.toInt()
        // mask0 began at -1, and only bits 0 and 1 are cleared below.
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1. A repeated key is read again and replaces the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // An explicit JSON null for "theme" clears the bit and keeps null instead of
                    // the default.
                    theme = nullableThemeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 is 0xFFFFFFFC: both names were present, so the primary constructor is used.
        return when (mask0)  {
            -4 -> ThemedSection(
                identifier,
                theme,
            )
            else -> {
                // Missing properties fall back to their defaults via the synthetic constructor
                val constructorRef = this@ThemedSectionJsonAdapter.constructorRef ?:
                ThemedSection::class.java.getDeclaredConstructor(
                        String::class.java,
                        Theme::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this@ThemedSectionJsonAdapter.constructorRef = it }
                // For example, a JSON object with only "identifier" gives the mask -1 with bit 0
                // cleared, which is -2, so theme takes its default. The null fills the marker
                // parameter.
                constructorRef.newInstance(
                    identifier,
                    theme,
                    mask0,
                    null
                ) as ThemedSection
            }
        }
    }

    /**
     * A null value throws; callers must wrap the adapter with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: ThemedSection?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
            writer.name("identifier")
            nullableStringAdapter.toJson(writer, value_.identifier)

            writer.name("theme")
            nullableThemeAdapter.toJson(writer, value_.theme)
        writer.endObject()
    }
}
