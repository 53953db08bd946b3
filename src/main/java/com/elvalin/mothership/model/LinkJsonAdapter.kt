/*
 * Reads and writes Link as a JSON object with the keys label, href, type and layoutItemType, and
 * hands each value to an adapter that Moshi supplies. label and href may be null, but a null type
 * or layoutItemType stops the read with an error that names the key. fromJson tracks the keys it
 * has seen in a mask. If all four were seen, the plain constructor is called; otherwise a
 * constructor that takes the mask, found by reflection and cached in constructorRef, fills in what
 * is missing. toJson writes all four keys in the same order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class LinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Link>() {
    /**
     * selectName returns the indexes 0 to 3 in this order, and they must stay in step with the
     * when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("label", "href", "type", "layoutItemType")

    /**
     * This adapter is shared by label and href.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "label",
        )

    /**
     * The type is non-null, so a JSON null for type is caught below rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    private val layoutItemTypeAdapter: JsonAdapter<LayoutItemType> =
        moshi.adapter(
            LayoutItemType::class.java,
            emptySet(),
            "layoutItemType",
        )

    @Volatile
    private var constructorRef: Constructor<Link>? = null

    override fun fromJson(reader: JsonReader): Link {
        var label: String? = null

        var href: String? = null

        var type: String? = null

        var layoutItemType: LayoutItemType? = null
        // Bits 0 to 3 stand for label, href, type and layoutItemType. A bit still set after the
        // loop means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }

                2 -> {
                    // A value that is present but null throws the JsonDataException built by
                    // Util.unexpectedNull. An absent key is not an error at this point.
                    type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                            "type", "type", reader
                        )

                    mask0 = mask0 and 0x0004.inv()
                }

                3 -> {
                    layoutItemType = layoutItemTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                            "layoutItemType", "layoutItemType", reader
                        )

                    mask0 = mask0 and 0x0008.inv()
                }
            }
        }
        reader.endObject()
        // Here all four bits are clear, so type and layoutItemType were each assigned a non-null
        // value and the casts hold.
        return if (mask0 == 0x0000_000f.inv()) {
            Link(
                label = label,
                href = href,
                type = type as String,
                layoutItemType = layoutItemType as LayoutItemType,
            )
        } else {
            // This branch runs only when a key is missing. For example, JSON without label gives
            // -1 and ~2 and ~4 and ~8, which is ~14, so bit 0 stays set and label is left to
            // Link's declaration.
            val constructorRef = this.constructorRef ?:
            Link::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    LayoutItemType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only serves to tell this
            // constructor apart.
            constructorRef.newInstance(
                label,
                href,
                type,
                layoutItemType,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Link?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null label or href is passed on to nullableStringAdapter, so whether those keys appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("layoutItemType")
        layoutItemTypeAdapter.toJson(writer, value_.layoutItemType)
        writer.endObject()
    }

    /**
     * A capacity of 26 is the exact length of the text: 21 characters of prefix, 4 for Link and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Link").append(')')
    }
}
