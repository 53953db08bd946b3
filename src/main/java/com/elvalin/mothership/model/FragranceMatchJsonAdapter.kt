/*
 * Reads and writes FragranceMatch as a JSON object whose primary and secondary string lists share
 * one List<String> adapter from Moshi. fromJson clears a bit in mask0 for each key it sees. It
 * calls the public constructor only when both keys appeared, and otherwise the reflective defaults
 * constructor cached in constructorRef. toJson always writes both keys, primary first.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FragranceMatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FragranceMatch>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "primary",
        "secondary",
    )

    /**
     * One instance serves both keys; MutableList::class.java maps to java.util.List on the JVM.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java,
        ),
        emptySet(),
        "primary",
    )

    @Volatile
    private var constructorRef: Constructor<FragranceMatch>? = null

    /**
     * 36 is the exact length: 21 for the prefix, 14 for FragranceMatch and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(")
            append("FragranceMatch")
            append(')')
        }

    override fun fromJson(reader: JsonReader): FragranceMatch {
        var primary: List<String>? = null
        var secondary: List<String>? = null
        // Bit 0 tracks primary and bit 1 tracks secondary; starting at -1 marks both as absent
        // until read.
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
                    primary = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    secondary = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Only input with both keys yields 0xfffffffc. Example: input with only secondary leaves
        // mask0 = 0xfffffffe, so the reflective path runs with bit 0 set and primary takes its
        // declared default, null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FragranceMatch(
                primary = primary,
                secondary = secondary,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor marker
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FragranceMatch> =
                this.constructorRef ?: FragranceMatch::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also { this.constructorRef = it }
            // Arguments follow the declared order: both lists, then the mask, then null for the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                primary,
                secondary,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FragranceMatch?,
    ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("primary")
        nullableListOfStringAdapter.toJson(
            writer,
            value_.primary,
        )

        writer.name("secondary")
        nullableListOfStringAdapter.toJson(
            writer,
            value_.secondary,
        )

        writer.endObject()
    }
}
