/*
 * Reads and writes Picture as a JSON object with the keys mainImage, name, titleText and altText.
 * Image values go through one delegate adapter, and the three strings share another. fromJson
 * clears one mask bit per key it reads and then builds the object in one of two ways. With every
 * key present it calls the plain constructor. Otherwise it calls a reflectively found constructor,
 * cached in constructorRef, that takes the mask so the absent fields keep their null defaults.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uf.v_2
import wf.f_2

class PictureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Picture>() {
    /**
     * The index selectName returns comes from this list's order, and the when branches and mask
     * bits below rely on that order.
     */
    private val options: v_2 = v_2.of(
        "mainImage",
        "name",
        "titleText",
        "altText"
    )

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(
            Image::class.java,
            emptySet(),
            "mainImage"
        )

    /**
     * Shared by name, titleText and altText; the "name" label is only passed with the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name"
        )

    @Volatile
    private var constructorRef: Constructor<Picture>? = null

    /**
     * Capacity 29 equals the result's length: a 21-character prefix, "Picture" and ")".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Picture").append(')')
    }

    override fun fromJson(reader: JsonReader): Picture {
        var mainImage: Image? = null
        var name: String? = null
        var titleText: String? = null
        var altText: String? = null
        reader.beginObject()
        // -1 sets every bit, and reading the key at index i clears bit i, so an explicit JSON null
        // still counts as present.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mainImage = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    titleText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    altText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 is -1 with its low four bits cleared, meaning all four keys were read.
        // Example: JSON holding only mainImage and altText gives -1 and not 1 and not 8 =
        // 0xFFFFFFF6, leaving bits 1 and 2 set, so name and titleText fall back to their defaults.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Picture(
                mainImage = mainImage,
                name = name,
                titleText = titleText,
                altText = altText
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Picture> =
                this.constructorRef ?: Picture::class.java.getDeclaredConstructor(
                    Image::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    f_2.c
                ).also { this.constructorRef = it }
            // The arguments are the four fields in constructor order, then the mask, then null for
            // the last parameter.
            localConstructor.newInstance(
                mainImage,
                name,
                titleText,
                altText,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Picture?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in options order whether or not their values are null, and how
        // nulls appear depends on the writer.
        writer.beginObject()
        writer.name("mainImage")
        nullableImageAdapter.toJson(writer, value.mainImage)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("titleText")
        nullableStringAdapter.toJson(writer, value.titleText)
        writer.name("altText")
        nullableStringAdapter.toJson(writer, value.altText)
        writer.endObject()
    }
}
