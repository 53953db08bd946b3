/*
 * Converts Samples to and from a JSON object with banner, productCategories and
 * productCategoryGroups keys, passing each value to an adapter obtained from Moshi at
 * construction. Reading records which keys appeared in a bit mask. When all three appeared it
 * calls the primary constructor; otherwise it calls a reflective defaults constructor, which is
 * cached after its first lookup. Writing emits all three keys in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SamplesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Samples>() {
    /**
     * Indices 0, 1 and 2 here must match the when branches in fromJson, or values land in the
     * wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("banner", "productCategories", "productCategoryGroups")

    private val nullableSimpleBannerAdapter: JsonAdapter<SimpleBanner?> =
        moshi.adapter(SimpleBanner::class.java, emptySet(), "banner")

    private val nullableListOfProductCategoryAdapter: JsonAdapter<List<ProductCategory>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ProductCategory::class.java
            ), emptySet(), "productCategories"
        )

    private val nullableListOfProductCategoryGroupAdapter: JsonAdapter<List<ProductCategoryGroup>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ProductCategoryGroup::class.java
            ), emptySet(), "productCategoryGroups"
        )

    /**
     * Filled on the first read that lacks a key and reused after that; volatile so other threads
     * see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<Samples>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Samples").append(')')
    }

    override fun fromJson(reader: JsonReader): Samples {
        var banner: SimpleBanner? = null
        var productCategories: List<ProductCategory>? = null
        var productCategoryGroups: List<ProductCategoryGroup>? = null

        reader.beginObject()
        // All bits start set, and reading a key clears its own bit; bits still set mark properties
        // that take their defaults. A key given as JSON null still clears its bit, so null
        // replaces the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    banner = nullableSimpleBannerAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    productCategories = nullableListOfProductCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    productCategoryGroups = nullableListOfProductCategoryGroupAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // selectName returned -1 for a name outside options, so the name and its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 has only the low three bits clear, which means every key was read.
        if (mask0 == -8) {
            return Samples(
                banner = banner,
                productCategories = productCategories,
                productCategoryGroups = productCategoryGroups
            )
        } else {
            // Parameters are the three values, the mask and a DefaultConstructorMarker passed as
            // null. Example: with only banner present the mask is -1 and ~1 = -2, so both list
            // parameters get their declared defaults.
            val localConstructor: Constructor<Samples> = this.constructorRef ?: Samples::class.java.getDeclaredConstructor(
                SimpleBanner::class.java, MutableList::class.java, MutableList::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                banner,
                productCategories,
                productCategoryGroups,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Samples?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner")
        nullableSimpleBannerAdapter.toJson(writer, value_.banner)
        writer.name("productCategories")
        nullableListOfProductCategoryAdapter.toJson(writer, value_.productCategories)
        writer.name("productCategoryGroups")
        nullableListOfProductCategoryGroupAdapter.toJson(writer, value_.productCategoryGroups)
        writer.endObject()
    }
}
