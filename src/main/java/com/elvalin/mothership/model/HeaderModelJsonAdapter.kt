/*
 * Converts HeaderModel to and from a JSON object with two optional keys, promotionLinks and theme.
 * fromJson records in a bit mask which keys appeared. It then builds the model either through its
 * normal constructor or through Kotlin's synthetic default-arguments constructor, which it finds
 * by reflection and caches. toJson always writes both keys in the same order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING")
class HeaderModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HeaderModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "promotionLinks",
            "theme",
        )

    private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Link::class.java,
            ),
            emptySet(),
            "promotionLinks",
        )

    private val nullableThemeAdapter: JsonAdapter<Theme?> =
        moshi.adapter(
            Theme::class.java,
            emptySet(),
            "theme",
        )

    @Volatile
    private var constructorRef: Constructor<HeaderModel>? = null

    override fun toString(): String = buildString(33) {
                append("GeneratedJsonAdapter(")
                append("HeaderModel")
                append(')')
            }

    override fun fromJson(reader: JsonReader): HeaderModel {
        var promotionLinks: List<Link>? = null
        var theme: Theme? = null
        // All bits start set. Reading a key clears its bit, bit 0 for promotionLinks and bit 1 for
        // theme, even when the value is an explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    promotionLinks = nullableListOfLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    theme = nullableThemeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, meaning both bits are cleared, so every argument came from JSON. For
        // example, if only theme is present, mask0 is -1 and ~2 = -3, so the else branch runs and
        // bit 0 tells the constructor to use the default for promotionLinks.
        return if (mask0 == 0xfffffffc.toInt()) {
            HeaderModel(
                promotionLinks = promotionLinks,
                theme = theme,
            )
        } else {
            // The signature adds the mask int and a marker parameter, which is passed as null.
            // Concurrent first calls may each look the constructor up, and whichever one is stored
            // last is used afterward.
            val localConstructor: Constructor<HeaderModel> = this.constructorRef ?: HeaderModel::class.java.getDeclaredConstructor(
                        List::class.java,
                        Theme::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                promotionLinks,
                theme,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HeaderModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promotionLinks")
        nullableListOfLinkAdapter.toJson(writer, value_.promotionLinks)

        writer.name("theme")
        nullableThemeAdapter.toJson(writer, value_.theme)

        writer.endObject()
    }
}
