/*
 * Converts ProductPromotionContent to and from a JSON object with the nullable keys skus, title,
 * description and promotionType. fromJson reads keys in any order through the options table, skips
 * unknown keys, and records in a bit mask which keys appeared. If every key appeared, it calls the
 * primary constructor. Otherwise it calls a reflective constructor that fills in declared defaults
 * for the absent fields. toJson writes all four keys in a fixed order. The key order in options,
 * the mask bits and both constructor calls must stay aligned.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPromotionContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductPromotionContent>() {
    /**
     * The index in this table is the case number in fromJson and also fixes the mask bit that case
     * clears: skus is 0 and bit 1, title is 1 and bit 2, description is 2 and bit 4, and
     * promotionType is 3 and bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skus", "title", "description", "promotionType")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),

            emptySet(),
            "skus",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,

            emptySet(),
            "title",
        )

    /**
     * Caches the reflective constructor lookup across calls. A race between threads can only
     * repeat the lookup, which gives the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProductPromotionContent>? = null

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(ProductPromotionContent)") }

    override fun fromJson(reader: JsonReader): ProductPromotionContent {
        reader.beginObject()

        var skus: List<String>? = null
        var title: String? = null
        var description: String? = null
        var promotionType: String? = null
        // Starts with every bit set, and each key read clears its bit, so a key sent as JSON null
        // still counts as present and does not get its default. For example, reading only skus and
        // title gives 0xFFFFFFFC, leaving bits 4 and 8 set so description and promotionType take
        // their defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    skus = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    promotionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // This holds only when all four low bits were cleared, meaning every key appeared, and the
        // direct call then avoids reflection.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProductPromotionContent(
                skus = skus,
                title = title,
                description = description,
                promotionType = promotionType,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ProductPromotionContent> =
                this.constructorRef ?: ProductPromotionContent::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                skus,
                title,
                description,
                promotionType,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductPromotionContent?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skus")
        nullableListOfStringAdapter.toJson(writer, value_.skus)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("promotionType")
        nullableStringAdapter.toJson(writer, value_.promotionType)
        writer.endObject()
    }
}
