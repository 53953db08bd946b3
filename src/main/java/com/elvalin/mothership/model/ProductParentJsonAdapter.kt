/*
 * Converts ProductParent to and from a JSON object with six optional keys, and shares one String
 * adapter across title, productParentName, description and badge. fromJson fills local variables
 * and a six-bit presence mask. It then builds the object directly when all keys appeared, or
 * through a reflectively found synthetic constructor, cached in constructorRef, that substitutes
 * null defaults for absent keys. toJson writes the keys in the same order as the options.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class ProductParentJsonAdapter(moshi: Moshi) : JsonAdapter<ProductParent>() {
    /**
     * Filled on the first parse that lacks a key; it is volatile so other threads see it, and a
     * race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductParent>? = null

    /**
     * Position n is both selectName's result and the owner of mask bit 2^n, from 1 for title up to
     * 32 for badge.
     */
    private val options: Options = Options.of("title",
        "images", "productParentName", "productCardType", "description", "badge")

    /**
     * Only "title" is named in this lookup, yet the adapter serves all four String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java),
        emptySet(), "images")

    private val nullableProductCardTypeAdapter: JsonAdapter<ProductParent.ProductCardType?> =
        moshi.adapter(ProductParent.ProductCardType::class.java, emptySet(), "productCardType")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): ProductParent {
        var title: String? = null
        var images: List<Image>? = null
        var productParentName: String? = null
        var productCardType: ProductParent.ProductCardType? = null
        var description: String? = null
        var badge: String? = null
        // All bits start set, and each key that is read clears its own bit whether its value is
        // null or not.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so it is skipped first, followed
                    // by its whole value, nested objects or arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    productParentName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    productCardType = nullableProductCardTypeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the six low bits of -1 gives -64; with only title and badge present the mask is
        // -1 & ~1 & ~32 = -34, so images, productParentName, productCardType and description take
        // their null defaults.
        if (mask == -64) {
            return ProductParent(
                title = title,
                images = images,
                productParentName = productParentName,
                productCardType = productCardType,
                description = description,
                badge = badge,
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults via the mask
            val localConstructor: Constructor<ProductParent> = this.constructorRef
                ?: ProductParent::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                    String::class.java, ProductParent.ProductCardType::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the declared parameter order, followed by the mask and then null
            // for the marker parameter.
            return localConstructor.newInstance(title, images, productParentName, productCardType,
                description, badge, mask, null)
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun toJson(writer: JsonWriter, value_: ProductParent?) {
        // Only non-null values are accepted; nullSafe() adds null handling around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six names are written with nulls included, and the writer's serializeNulls setting
        // decides whether null entries reach the output.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value_.images)
        writer.name("productParentName")
        nullableStringAdapter.toJson(writer, value_.productParentName)
        writer.name("productCardType")
        nullableProductCardTypeAdapter.toJson(writer, value_.productCardType)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)
        writer.endObject()
    }

    /**
     * The capacity of 35 is 21 prefix characters, 13 for "ProductParent" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ProductParent").append(')')
    }
}
