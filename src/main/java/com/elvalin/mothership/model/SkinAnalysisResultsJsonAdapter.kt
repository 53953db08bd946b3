/*
 * Reads and writes SkinAnalysisResults as a JSON object with four integer keys, routing every
 * value through one nullable Int adapter because the properties share a type. fromJson clears one
 * mask bit per key it sees. With all four present it calls the constructor directly; otherwise a
 * reflective constructor, cached in constructorRef, applies the null defaults to the missing ones.
 * toJson passes the four properties to the shared adapter in declaration order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import wf.f_2

@Suppress("DEPRECATION", "UNCHECKED_CAST", "LocalVariableName")
class SkinAnalysisResultsJsonAdapter(moshi: Moshi) : JsonAdapter<SkinAnalysisResults>() {
    /**
     * The list order sets the when indexes: darkCircles 0, visiblePores 1, hydration 2, wrinkles
     * 3.
     */
    private val `options`: JsonReader.Options = JsonReader.Options.of("darkCircles", "visiblePores",
            "hydration", "wrinkles")

    /**
     * The adapter is requested with the name darkCircles but also serves visiblePores, hydration
     * and wrinkles, in both directions.
     */
    private val `nullableIntAdapter`: JsonAdapter<Int?> = moshi.c(Int::class.javaObjectType,
            emptySet(), "darkCircles")

    /**
     * Filled on the first read with a key missing. It is volatile so other threads reuse it;
     * concurrent first reads each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SkinAnalysisResults>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SkinAnalysisResults)"

    override fun fromJson(reader: JsonReader): SkinAnalysisResults {
        var `darkCircles`: Int? = null
        var `visiblePores`: Int? = null
        var `hydration`: Int? = null
        var `wrinkles`: Int? = null
        // Bit 0 is darkCircles through bit 3 wrinkles, all set at first. A key clears its bit when
        // present, even if its value is JSON null.
        var mask0 = -1
        reader.b()
        while (reader.g()) {
            when (reader.s(options)) {
                -1 -> {
                    // This branch handles names outside the four; nothing is assigned and the mask
                    // is left as it was.
                    reader.u()
                    reader.v()
                }
                0 -> {
                    `darkCircles` = `nullableIntAdapter`.fromJson(reader)
                    mask0 = mask0 and 0x0000000001.inv()
                }
                1 -> {
                    `visiblePores` = `nullableIntAdapter`.fromJson(reader)
                    mask0 = mask0 and 0x0000000002.inv()
                }
                2 -> {
                    `hydration` = `nullableIntAdapter`.fromJson(reader)
                    mask0 = mask0 and 0x0000000004.inv()
                }
                3 -> {
                    `wrinkles` = `nullableIntAdapter`.fromJson(reader)
                    mask0 = mask0 and 0x0000000008.inv()
                }
            }
        }
        reader.d()
        // -16 is -1 with bits 0 to 3 cleared. Given only hydration and wrinkles, mask0 is -1 & ~4
        // & ~8 = -13, bits 0 and 1 stay set, and darkCircles and visiblePores fall back to null.
        if (mask0 == -16) {
            return SkinAnalysisResults(
                darkCircles = `darkCircles`,
                visiblePores = `visiblePores`,
                hydration = `hydration`,
                wrinkles = `wrinkles`
            )
        }
        // Some properties were absent: the synthetic constructor fills them with defaults per mask bit
        val localConstructor: Constructor<SkinAnalysisResults>? = this.constructorRef
        return if (localConstructor == null) {
            // The parameters are four Integer values in declaration order, then a primitive int
            // for mask0, then a final parameter that is passed null.
            val constructor =
                    SkinAnalysisResults::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, f_2.c)
            this.constructorRef = constructor
            constructor.newInstance(
                `darkCircles`,
                `visiblePores`,
                `hydration`,
                `wrinkles`,
                mask0,
                null
            )
        } else {
            localConstructor.newInstance(
                `darkCircles`,
                `visiblePores`,
                `hydration`,
                `wrinkles`,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SkinAnalysisResults?) {
        // A null value is refused rather than written, so nullable uses need the wrapper the
        // message mentions.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("darkCircles")
        `nullableIntAdapter`.toJson(writer, value_.`darkCircles`)
        writer.h("visiblePores")
        `nullableIntAdapter`.toJson(writer, value_.`visiblePores`)
        writer.h("hydration")
        `nullableIntAdapter`.toJson(writer, value_.`hydration`)
        writer.h("wrinkles")
        `nullableIntAdapter`.toJson(writer, value_.`wrinkles`)
        writer.f()
    }
}
