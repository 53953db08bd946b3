/*
 * Reads and writes ScentEvolution as a JSON object with three string keys, all handled by one
 * shared nullable string adapter. fromJson records which keys appeared in a bit mask. It builds
 * the object through the primary constructor when all three were present, and otherwise through a
 * cached reflective defaults constructor. toJson writes the three keys in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScentEvolutionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScentEvolution>() {
    /**
     * Positions 0 to 2 must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wikiParfumId",
            "ingredientSummary", "alternativeProductSubtitle")

    /**
     * One adapter serves all three string fields, though it is requested under the first field's
     * name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "wikiParfumId")

    @Volatile
    private var constructorRef: Constructor<ScentEvolution>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ScentEvolution").append(')')
    }

    override fun fromJson(reader: JsonReader): ScentEvolution {
        var wikiParfumId: String? = null
        var ingredientSummary: String? = null
        var alternativeProductSubtitle: String? = null
        reader.beginObject()
        // Bits 0, 1 and 2 clear as wikiParfumId, ingredientSummary and alternativeProductSubtitle
        // are read; set bits mark parameters left to their null defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    wikiParfumId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    ingredientSummary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    alternativeProductSubtitle =
                            nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits were cleared. Example: with only ingredientSummary present the
        // mask is -1 and ~2 = -3, so the defaults constructor sets the other two fields to null.
        if (mask0 == -8) {
            return ScentEvolution(
                wikiParfumId = wikiParfumId,
                ingredientSummary = ingredientSummary,
                alternativeProductSubtitle = alternativeProductSubtitle
            )
        } else {
            // Cached in constructorRef on first use; its last parameter is the
            // DefaultConstructorMarker, passed as null.
            val localConstructor: Constructor<ScentEvolution> = this.constructorRef ?:
                    ScentEvolution::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return localConstructor.newInstance(
                wikiParfumId,
                ingredientSummary,
                alternativeProductSubtitle,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ScentEvolution?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wikiParfumId")
        nullableStringAdapter.toJson(writer, value_.wikiParfumId)
        writer.name("ingredientSummary")
        nullableStringAdapter.toJson(writer, value_.ingredientSummary)
        writer.name("alternativeProductSubtitle")
        nullableStringAdapter.toJson(writer, value_.alternativeProductSubtitle)
        writer.endObject()
    }
}
