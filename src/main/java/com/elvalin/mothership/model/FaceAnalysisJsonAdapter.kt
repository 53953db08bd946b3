/*
 * Converts FaceAnalysis objects to and from JSON objects with Moshi, handing each of the eight
 * properties to a per-type adapter taken from the Moshi instance when the adapter is built.
 * Reading walks the object's keys once and matches them against a fixed name table. It stores each
 * value in a local and clears that key's bit in an int mask. After the object closes, the mask
 * picks the plain constructor when every key was seen. Otherwise it reflectively calls the
 * constructor that takes a default mask, so absent keys get FaceAnalysis's own defaults. Writing
 * emits the same eight keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.elvalin.mothership.model.FaceAnalysis.EyeColor
import com.elvalin.mothership.model.FaceAnalysis.EyeShape
import com.elvalin.mothership.model.FaceAnalysis.EyebrowShape
import com.elvalin.mothership.model.FaceAnalysis.FaceShape
import com.elvalin.mothership.model.FaceAnalysis.Journey
import com.elvalin.mothership.model.FaceAnalysis.LipCoverage
import com.elvalin.mothership.model.FaceAnalysis.Occasion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class FaceAnalysisJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FaceAnalysis>() {
    /**
     * The order here fixes the indexes selectName returns, "journey" at 0 through "original" at 7,
     * and each index owns mask bit 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("journey", "eyebrowShape", "eyeColor",
            "eyeShape", "faceShape", "lipCoverage", "occasion", "original")
    private val nullableJourneyAdapter: JsonAdapter<Journey?> = moshi.adapter(Journey::class.java, emptySet(), "journey")
    private val nullableEyebrowShapeAdapter: JsonAdapter<EyebrowShape?> = moshi.adapter(EyebrowShape::class.java,
            emptySet(), "eyebrowShape")
    private val nullableEyeColorAdapter: JsonAdapter<EyeColor?> = moshi.adapter(EyeColor::class.java, emptySet(),
            "eyeColor")
    private val nullableEyeShapeAdapter: JsonAdapter<EyeShape?> = moshi.adapter(EyeShape::class.java, emptySet(),
            "eyeShape")
    private val nullableFaceShapeAdapter: JsonAdapter<FaceShape?> = moshi.adapter(FaceShape::class.java, emptySet(),
            "faceShape")
    private val nullableLipCoverageAdapter: JsonAdapter<LipCoverage?> =
            moshi.adapter(LipCoverage::class.java, emptySet(), "lipCoverage")
    private val nullableOccasionAdapter: JsonAdapter<Occasion?> = moshi.adapter(Occasion::class.java, emptySet(),
            "occasion")
    /**
     * Reads "original" as a JSON object whose keys and values are both strings, through a
     * parameterized Map type.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                    emptySet(), "original")

    /**
     * Holds the reflective defaults constructor after its first lookup, so later partial reads
     * skip getDeclaredConstructor; concurrent first reads may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<FaceAnalysis>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("FaceAnalysis").append(')')
        }

    override fun fromJson(reader: JsonReader): FaceAnalysis {
        reader.beginObject()
        var journey: Journey? = null
        var eyebrowShape: EyebrowShape? = null
        var eyeColor: EyeColor? = null
        var eyeShape: EyeShape? = null
        var faceShape: FaceShape? = null
        var lipCoverage: LipCoverage? = null
        var occasion: Occasion? = null
        var original: Map<String, String>? = null
        // All 32 bits start set, and each key read clears its bit, so any set bit among the low
        // eight marks a parameter that must take its default.
        var mask: Int = -1
        while (reader.hasNext()) {
            // selectName matches the next key against options; a repeated key just overwrites the
            // earlier local and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the name table are skipped together with their whole value, so
                    // unknown fields do not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // rather than taking its default.
                    journey = nullableJourneyAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    eyebrowShape = nullableEyebrowShapeAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    eyeColor = nullableEyeColorAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    eyeShape = nullableEyeShapeAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    faceShape = nullableFaceShapeAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    lipCoverage = nullableLipCoverageAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    occasion = nullableOccasionAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    original = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // With all eight keys present the low byte is zero, giving 0xffffff00. With only "journey"
        // and "occasion", mask is 0xffffffbe (bits 0x01 and 0x40 cleared), so the else branch runs
        // and the six other parameters fall back to their defaults.
        if (mask == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FaceAnalysis(
                    journey,
                    eyebrowShape,
                    eyeColor,
                    eyeShape,
                    faceShape,
                    lipCoverage,
                    occasion,
                    original
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FaceAnalysis> =
                    this.constructorRef ?:
                FaceAnalysis::class.java.getDeclaredConstructor(Journey::class.java, EyebrowShape::class.java,
                        EyeColor::class.java, EyeShape::class.java, FaceShape::class.java, LipCoverage::class.java,
                        Occasion::class.java, Map::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                        .also { this.constructorRef = it }
            // The mask's set bits tell the constructor which parameters to replace with defaults,
            // and the trailing null is the marker argument that selects this constructor overload.
            return localConstructor.newInstance(
                    journey,
                    eyebrowShape,
                    eyeColor,
                    eyeShape,
                    faceShape,
                    lipCoverage,
                    occasion,
                    original,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }


    /**
     * Null input is rejected with an exception; callers that need nulls wrap this adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: FaceAnalysis?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even for null properties; whether a null value and its name
        // actually appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("journey")
        nullableJourneyAdapter.toJson(writer, value_.journey)

        writer.name("eyebrowShape")
        nullableEyebrowShapeAdapter.toJson(writer, value_.eyebrowShape)

        writer.name("eyeColor")
        nullableEyeColorAdapter.toJson(writer, value_.eyeColor)

        writer.name("eyeShape")
        nullableEyeShapeAdapter.toJson(writer, value_.eyeShape)

        writer.name("faceShape")
        nullableFaceShapeAdapter.toJson(writer, value_.faceShape)

        writer.name("lipCoverage")
        nullableLipCoverageAdapter.toJson(writer, value_.lipCoverage)

        writer.name("occasion")
        nullableOccasionAdapter.toJson(writer, value_.occasion)

        writer.name("original")
        nullableMapOfStringStringAdapter.toJson(writer, value_.original)

        writer.endObject()
    }
}
