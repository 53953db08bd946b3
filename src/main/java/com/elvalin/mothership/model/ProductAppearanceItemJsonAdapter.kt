/*
 * Converts ProductAppearanceItem objects to and from JSON objects keyed name, swatchImage,
 * holitionProductId and merchandiseAs. While reading, each value goes through a shared nullable
 * adapter, and each key seen clears one bit of a mask. A full mask selects the primary
 * constructor, and a partial one selects the default-argument constructor, looked up by reflection
 * and cached in constructorRef. Because every property defaults to null, a missing key and an
 * explicit JSON null end with the same value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductAppearanceItemJsonAdapter(moshi: Moshi) : JsonAdapter<ProductAppearanceItem>() {

    /**
     * The index of each name here is the branch number in fromJson and the position of its mask
     * bit, so reordering breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "swatchImage",
        "holitionProductId",
        "merchandiseAs",
        )

    /**
     * This one instance serves all three String properties, not only name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "name")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
        emptySet(), "swatchImage")


    /**
     * Filled on first need and reused; Volatile makes the stored constructor visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<ProductAppearanceItem>? = null

    /**
     * 43 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ProductAppearanceItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductAppearanceItem {
        var name: String? = null
        var swatchImage: Image? = null
        var holitionProductId: String? = null
        var merchandiseAs: String? = null
        // Starts with all bits set; bit n is cleared when the key at index n in options is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names yield -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    swatchImage = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    holitionProductId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    merchandiseAs = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four low bits cleared means every key was present, so no defaults are needed.
        if (mask0 == 0xfffffff0.toInt()) {
            return ProductAppearanceItem(
                name = name,
                swatchImage = swatchImage,
                holitionProductId = holitionProductId,
                merchandiseAs = merchandiseAs)
        } else {
            // Example: JSON with only name and merchandiseAs leaves bits 1 and 2 set, giving mask0
            // 0xfffffff6, so swatchImage and holitionProductId take their null defaults.
            val localConstructor: Constructor<ProductAppearanceItem>? = this.constructorRef
            val constructor = localConstructor ?: ProductAppearanceItem::class.java.getDeclaredConstructor(
                String::class.java,
                Image::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The final null is the marker argument that this constructor requires.
            return constructor.newInstance(
                name,
                swatchImage,
                holitionProductId,
                merchandiseAs, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductAppearanceItem?) {
        // A null object is rejected, not written; nullSafe() is the way to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("swatchImage")
        this.nullableImageAdapter.toJson(writer, value_.swatchImage)
        writer.name("holitionProductId")
        this.nullableStringAdapter.toJson(writer, value_.holitionProductId)
        writer.name("merchandiseAs")
        this.nullableStringAdapter.toJson(writer, value_.merchandiseAs)
        writer.endObject()
    }
}
