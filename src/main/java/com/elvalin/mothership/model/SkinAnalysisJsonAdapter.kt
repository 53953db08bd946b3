/*
 * Converts SkinAnalysis to and from a JSON object whose keys are id, scanDate and results. Each
 * value goes through its own per-type adapter, built once from the Moshi instance passed in and
 * shared by all calls. fromJson notes in a bit mask which keys appeared. When all three appeared
 * it calls the plain constructor; otherwise it uses a reflective constructor that takes the mask
 * and is cached in constructorRef. toJson hands every property, null or not, to its adapter in the
 * fixed order id, scanDate, results.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import java.time.LocalDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import wf.f_2

@Suppress("DEPRECATION", "UNCHECKED_CAST", "LocalVariableName")
class SkinAnalysisJsonAdapter(moshi: Moshi) : JsonAdapter<SkinAnalysis>() {
    /**
     * The name order fixes the branch indexes in fromJson: id is 0, scanDate is 1 and results is
     * 2.
     */
    private val `options`: JsonReader.Options = JsonReader.Options.of("id", "scanDate", "results")

    private val `nullableLongAdapter`: JsonAdapter<Long?> = moshi.c(Long::class.javaObjectType,
            emptySet(), "id")

    private val `nullableLocalDateTimeAdapter`: JsonAdapter<LocalDateTime?> =
            moshi.c(LocalDateTime::class.java, emptySet(), "scanDate")

    private val nullableMapOfStringSkinAnalysisResultEntryAdapter:
            JsonAdapter<Map<String, SkinAnalysisResultEntry>?> = moshi.c(Types.newParameterizedType(Map::class.java,
            String::class.java, SkinAnalysisResultEntry::class.java), emptySet(), "results")

    /**
     * Holds the reflective constructor after the first object with missing keys. It is volatile so
     * other threads see the cached value; if two threads race, each just repeats the lookup and
     * stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SkinAnalysis>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SkinAnalysis)"

    override fun fromJson(reader: JsonReader): SkinAnalysis {
        var `id`: Long? = null
        var `scanDate`: LocalDateTime? = null
        var `results`: Map<String, SkinAnalysisResultEntry>? = null
        // All bits start set, meaning absent. A key that appears clears its bit even when its
        // value is JSON null, so the mask tracks presence, not non-null values.
        var mask0 = -1
        reader.b()
        while (reader.g()) {
            when (reader.s(options)) {
                -1 -> {
                    // This branch handles a name outside options; no property or mask bit changes
                    // and the loop goes on.
                    reader.u()
                    reader.v()
                }
                0 -> {
                    `id` = `nullableLongAdapter`.fromJson(reader)
                    mask0 = mask0 and 0x0000000001.inv()
                }
                1 -> {
                    `scanDate` = `nullableLocalDateTimeAdapter`.fromJson(reader)
                    mask0 = mask0 and 0x0000000002.inv()
                }
                2 -> {
                    `results` = nullableMapOfStringSkinAnalysisResultEntryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000000004.inv()
                }
            }
        }
        reader.d()
        // -8 is -1 with bits 0 to 2 cleared, so this holds only when all three keys appeared. With
        // only id and results, mask0 is -1 & ~1 & ~4 = -6, bit 1 stays set, and this path is
        // skipped.
        if (mask0 == -8) {
            return SkinAnalysis(
                id = `id`,
                scanDate = `scanDate`,
                results = `results`
            )
        }
        // Some properties were absent: the synthetic constructor fills them with defaults per mask bit
        val localConstructor: Constructor<SkinAnalysis>? = this.constructorRef
        return if (localConstructor == null) {
            // The parameter types must match exactly: the three property types, a primitive int
            // that receives mask0, and one more trailing parameter that is passed null.
            val constructor = SkinAnalysis::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, LocalDateTime::class.java,
                Map::class.java, Int::class.javaPrimitiveType, f_2.c)
            this.constructorRef = constructor
            constructor.newInstance(
                `id`,
                `scanDate`,
                `results`,
                mask0,
                null
            )
        } else {
            localConstructor.newInstance(
                `id`,
                `scanDate`,
                `results`,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SkinAnalysis?) {
        if (value_ == null) {
            // A null value is refused rather than written, so a nullable use of this type needs
            // the wrapper the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("id")
        `nullableLongAdapter`.toJson(writer, value_.`id`)
        writer.h("scanDate")
        `nullableLocalDateTimeAdapter`.toJson(writer, value_.`scanDate`)
        writer.h("results")
        nullableMapOfStringSkinAnalysisResultEntryAdapter.toJson(writer, value_.`results`)
        writer.f()
    }
}
