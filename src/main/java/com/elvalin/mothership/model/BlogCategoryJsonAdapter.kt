/*
 * Reads and writes BlogCategory as a JSON object with the keys id, name, slug and childCategories.
 * It uses one nullable string adapter for the three text fields and a List<String> adapter for the
 * last. fromJson clears one bit for each key it reads. If every key appeared, it calls the primary
 * constructor. Otherwise it passes the remaining bits to the default-argument constructor, looked
 * up by reflection and cached. toJson emits all four keys in that same order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BlogCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<BlogCategory>() {
    /**
     * Cached after the first decode with a missing key, so the reflective lookup is not repeated.
     */
    @Volatile
    private var constructorRef: Constructor<BlogCategory>? = null

    /**
     * Option positions 0 to 3 are the branch numbers in fromJson; reordering one without the other
     * puts values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "slug", "childCategories")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built from a parameterized List of String so each element is decoded as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "childCategories")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BlogCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): BlogCategory {
        reader.beginObject()

        var mutId: String? = null
        var mutName: String? = null
        var mutSlug: String? = null
        var mutChildCategories: List<String>? = null

        // A bit still set marks a parameter that takes its default value
        var mutBitCount: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mutId = nullableStringAdapter.fromJson(reader)
                    mutBitCount = mutBitCount and 1.inv()
                }
                1 -> {
                    mutName = nullableStringAdapter.fromJson(reader)
                    mutBitCount = mutBitCount and 2.inv()
                }
                2 -> {
                    mutSlug = nullableStringAdapter.fromJson(reader)
                    mutBitCount = mutBitCount and 4.inv()
                }
                3 -> {
                    mutChildCategories = nullableListOfStringAdapter.fromJson(reader)
                    // Bit 8 belongs to childCategories, the fourth parameter.
                    mutBitCount = mutBitCount and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        val bitCount: Int = mutBitCount

        // -16 is -1 with bits 1, 2, 4 and 8 cleared. With only id and slug present the mask is -6,
        // which leaves the bits for name and childCategories set, so those two take their
        // defaults.
        return if (bitCount == -16) {
            BlogCategory(mutId, mutName, mutSlug, mutChildCategories)
        } else {
            // Parameter types mirror the four properties in order, with List erased, followed by
            // the mask int and the constructor marker.
            val ctr = constructorRef
                ?: BlogCategory::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            ctr.newInstance(mutId, mutName, mutSlug, mutChildCategories, bitCount, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BlogCategory?): Unit = when (value_) {
        null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        else -> {
            writer.beginObject()

            writer.name("id")
            nullableStringAdapter.toJson(writer, value_.id)

            writer.name("name")
            nullableStringAdapter.toJson(writer, value_.name)

            writer.name("slug")
            nullableStringAdapter.toJson(writer, value_.slug)

            writer.name("childCategories")
            nullableListOfStringAdapter.toJson(writer, value_.childCategories)

            writer.endObject()
            Unit
        }
    }
}
