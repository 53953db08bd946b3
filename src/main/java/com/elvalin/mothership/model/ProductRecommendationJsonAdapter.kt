/*
 * Converts ProductRecommendation to and from a JSON object with the nullable keys type, skus,
 * viewed and lastUpdatedDate. Each value is handled by an adapter taken from the given Moshi
 * instance, which therefore must be able to supply one for LocalDateTime. fromJson reads keys in
 * any order, skips unknown ones and records present keys in mask0. When all four keys appear it
 * calls the constructor directly. Otherwise it calls the reflective constructor, which takes the
 * mask and substitutes declared defaults for the set bits. toJson writes all four keys in a fixed
 * order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class ProductRecommendationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductRecommendation>() {
    /**
     * The indices 0 to 3 here are the when cases in fromJson, and each case clears bits 1, 2, 4
     * and 8 respectively.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "skus", "viewed", "lastUpdatedDate")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,

            emptySet(),
            "type",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),

            emptySet(),
            "skus",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,

            emptySet(),
            "viewed",
        )

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(
            LocalDateTime::class.java,

            emptySet(),
            "lastUpdatedDate",
        )

    /**
     * Caches the reflective constructor lookup, and a concurrent first use at worst repeats it.
     */
    @Volatile
    private var constructorRef: Constructor<ProductRecommendation>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(ProductRecommendation)") }

    override fun fromJson(reader: JsonReader): ProductRecommendation {
        reader.beginObject()

        var type: String? = null
        var skus: List<String>? = null
        var viewed: Boolean? = null
        var lastUpdatedDate: LocalDateTime? = null
        // Each key read clears its bit, even when the JSON value is null. For example, JSON
        // holding only viewed clears bit 4 and gives 0xFFFFFFFB, so type, skus and lastUpdatedDate
        // are passed as null placeholders and replaced by their defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    skus = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    viewed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    lastUpdatedDate = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProductRecommendation(
                type = type,
                skus = skus,
                viewed = viewed,
                lastUpdatedDate = lastUpdatedDate,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ProductRecommendation> =
                this.constructorRef ?: ProductRecommendation::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    LocalDateTime::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask, then null for the
            // marker parameter that sets this constructor's signature apart.
            localConstructor.newInstance(
                type,
                skus,
                viewed,
                lastUpdatedDate,
                mask0,
                null,
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null, so callers that need null support wrap
     * this adapter with nullSafe().
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ProductRecommendation?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("skus")
        nullableListOfStringAdapter.toJson(writer, value_.skus)
        writer.name("viewed")
        nullableBooleanAdapter.toJson(writer, value_.viewed)
        writer.name("lastUpdatedDate")
        nullableLocalDateTimeAdapter.toJson(writer, value_.lastUpdatedDate)
        writer.endObject()
    }
}
