/*
 * Converts PackagingCategory to and from a JSON object with Moshi, using the same nine keys in
 * both directions. The constructor looks up one adapter per value type and builds the key table in
 * init. fromJson walks the object, sends each known key by its table index to the matching
 * adapter, and clears one bit per key in a mask. That mask then chooses between the plain
 * constructor and a cached reflective one. toJson writes the same keys in the same order, and the
 * only state kept between calls is the lazily filled constructor cache.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PackagingCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<PackagingCategory>() {
    /**
     * Key table whose positions 0 to 8 are the selectName results handled in fromJson; each
     * position also fixes which mask bit that key clears, so reordering the keys means reordering
     * both the branches and the bits.
     */
    private val options: JsonReader.Options

    /**
     * One adapter serves every String property, even though it is looked up with the name of the
     * first property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "categoryCode")

    private val nullablePictureAdapter: JsonAdapter<Picture?> = moshi.adapter(
        Picture::class.java,
        setOf(),
        "image"
    )

    /**
     * Uses the boxed Integer type so that a JSON null or a missing value can be held as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        setOf(),
        "priority"
    )

    /**
     * Cache for the reflective default-argument constructor, filled on the first parse that lacks
     * any key; parallel first parses may each look it up and store it, and the last store wins.
     */
    @Volatile
    private var constructorRef: Constructor<PackagingCategory>? = null

    init {
        val options1: JsonReader.Options = JsonReader.Options.of(
            "categoryCode",
            "categoryName",
            "image",
            "description",
            "badge",
            "priority",
            "ctaText",
            "modalTitle",
            "accessoriesTitle"
        )
        options = options1
    }

    override fun toString(): String {
        // The builder capacity of 39 matches the length of the literal.
        return StringBuilder(39).append("GeneratedJsonAdapter(PackagingCategory)").toString()
    }

    override fun fromJson(reader: JsonReader): PackagingCategory {
        var categoryCode: kotlin.String? = null
        var categoryName: kotlin.String? = null
        var image: Picture? = null
        var description: kotlin.String? = null
        var badge: kotlin.String? = null
        var priority: kotlin.Int? = null
        var ctaText: kotlin.String? = null
        var modalTitle: kotlin.String? = null
        var accessoriesTitle: kotlin.String? = null
        // Starts with all 32 bits set; each key read clears its own bit, so any bit still set
        // among the low nine marks a property absent from the input.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value together, so extra fields never
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than taking its default; a repeated key overwrites the earlier value.
                    categoryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    image = nullablePictureAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    priority = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    ctaText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    modalTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    accessoriesTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffe00 only when all nine low bits are cleared, that is, when every key
        // appeared. Example: input with only categoryCode and priority gives -1 and ~0x1 and ~0x20
        // = 0xffffffde, which fails this test and takes the reflective path.
        if (mask0 == 0xfffffe00.toInt()) {
            return PackagingCategory(
                categoryCode = categoryCode,
                categoryName = categoryName,
                image = image,
                description = description,
                badge = badge,
                priority = priority,
                ctaText = ctaText,
                modalTitle = modalTitle,
                accessoriesTitle = accessoriesTitle
            )
        } else {
            // Some fields were absent: go through the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<PackagingCategory>? = this.constructorRef
            val tmp_constructorRef: Constructor<PackagingCategory>
            if (localConstructor == null) {
                // The parameter list is the nine property types, then a primitive int mask and
                // Moshi's DefaultConstructorMarker, which is the shape of Kotlin's
                // default-argument constructor; it must change whenever the property list does.
                tmp_constructorRef = PackagingCategory::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    Picture::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.Int::class.javaObjectType,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = tmp_constructorRef
            } else {
                tmp_constructorRef = localConstructor
            }
            // mask0 is passed unchanged, so each set bit makes that parameter take its declared
            // default and the null local given for it is ignored; the marker argument is null.
            return tmp_constructorRef.newInstance(
                categoryCode,
                categoryName,
                image,
                description,
                badge,
                priority,
                ctaText,
                modalTitle,
                accessoriesTitle,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected outright; callers that write nullable values must go through
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PackagingCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine keys are written in table order; whether a null property appears as a key with
        // null or is left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("categoryCode")
        nullableStringAdapter.toJson(writer, value_.categoryCode)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("image")
        nullablePictureAdapter.toJson(writer, value_.image)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value_.priority)
        writer.name("ctaText")
        nullableStringAdapter.toJson(writer, value_.ctaText)
        writer.name("modalTitle")
        nullableStringAdapter.toJson(writer, value_.modalTitle)
        writer.name("accessoriesTitle")
        nullableStringAdapter.toJson(writer, value_.accessoriesTitle)
        writer.endObject()
    }
}
