/*
 * Reads and writes SkinAnalysisResultEntry as a JSON object keyed by score and image, using
 * nullable Int and String adapters built once from the Moshi instance. fromJson tracks the keys it
 * sees in a two-bit mask and builds the entry directly when both appeared. Otherwise it goes
 * through a reflective constructor cached in constructorRef, and the declared null defaults fill
 * the gaps. toJson passes score and then image to their adapters.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import wf.f_2

@Suppress("DEPRECATION", "UNCHECKED_CAST", "LocalVariableName")
class SkinAnalysisResultEntryJsonAdapter(moshi: Moshi) : JsonAdapter<SkinAnalysisResultEntry>() {
    /**
     * Index 0 means score and index 1 means image in the when below.
     */
    private val `options`: JsonReader.Options = JsonReader.Options.of("score", "image")

    private val `nullableIntAdapter`: JsonAdapter<Int?> = moshi.c(Int::class.javaObjectType,
            emptySet(), "score")

    private val `nullableStringAdapter`: JsonAdapter<String?> = moshi.c(String::class.java,
            emptySet(), "image")

    /**
     * Stays null until an entry is read with a key missing. It is volatile so every thread sees
     * the stored constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SkinAnalysisResultEntry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SkinAnalysisResultEntry)"

    override fun fromJson(reader: JsonReader): SkinAnalysisResultEntry {
        var `score`: Int? = null
        var `image`: String? = null
        // Both bits start set. A present key clears its bit even when its value is JSON null.
        var mask0 = -1
        reader.b()
        while (reader.g()) {
            when (reader.s(options)) {
                -1 -> {
                    // This branch handles a name other than score or image, leaving both
                    // properties and the mask unchanged.
                    reader.u()
                    reader.v()
                }
                0 -> {
                    `score` = `nullableIntAdapter`.fromJson(reader)
                    mask0 = mask0 and 0x0000000001.inv()
                }
                1 -> {
                    `image` = `nullableStringAdapter`.fromJson(reader)
                    mask0 = mask0 and 0x0000000002.inv()
                }
            }
        }
        reader.d()
        // -4 is -1 with bits 0 and 1 cleared. If only image appeared, mask0 is -1 & ~2 = -3, bit 0
        // stays set, and score takes its declared default, null.
        if (mask0 == -4) {
            return SkinAnalysisResultEntry(
                score = `score`,
                image = `image`
            )
        }
        // Some properties were absent: the synthetic constructor fills them with defaults per mask bit
        val localConstructor: Constructor<SkinAnalysisResultEntry>? = this.constructorRef
        return if (localConstructor == null) {
            // The types must line up with the constructor: Integer, String, a primitive int for
            // mask0, and a last parameter that gets null.
            val constructor =
                    SkinAnalysisResultEntry::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                f_2.c)
            this.constructorRef = constructor
            constructor.newInstance(
                `score`,
                `image`,
                mask0,
                null
            )
        } else {
            localConstructor.newInstance(
                `score`,
                `image`,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SkinAnalysisResultEntry?) {
        // A null entry is refused instead of being written, so nullable uses need the wrapper the
        // message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("score")
        `nullableIntAdapter`.toJson(writer, value_.`score`)
        writer.h("image")
        `nullableStringAdapter`.toJson(writer, value_.`image`)
        writer.f()
    }
}
