/*
 * Converts ListItem to and from JSON objects with the keys description and icon, using a Moshi
 * String adapter and an Image adapter for the values. Unknown keys are skipped. When both keys
 * were read, the ordinary constructor builds the result. When either is missing, a constructor
 * that takes a bit mask is found by reflection, cached, and told which parameters to default.
 * Writing emits description and then icon.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class ListItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListItem>() {
    /**
     * selectName returns index 0 for description and 1 for icon, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "icon")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(
            Image::class.java,
            emptySet(),
            "icon",
        )

    @Volatile
    private var constructorRef: Constructor<ListItem>? = null

    override fun fromJson(reader: JsonReader): ListItem {
        var description: String? = null
        var icon: Image? = null
        // Bit 0 tracks description and bit 1 tracks icon. A bit stays set while its key has not
        // been seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is still pending after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    icon = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
            }
        }
        reader.endObject()
        // Example: with only icon present, -1 with bit 1 cleared gives ~2, which is not ~3. The
        // else branch then runs with bit 0 set, and description defaults.
        return if (mask0 == 0x0000_0003.inv()) {
            ListItem(
                description = description,
                icon = icon,
            )
        } else {
            // The cache is shared by every fromJson call on this adapter, so reflection runs only
            // on the first read that lacks a key.
            val constructorRef = this.constructorRef ?:
            ListItem::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Image::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The final null fills the marker parameter of the mask-taking constructor.
            constructorRef.newInstance(
                description,
                icon,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ListItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        // A null description or icon is still handed to its adapter, so the writer's
        // serializeNulls setting decides whether the key is written.
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("icon")
        nullableImageAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    /**
     * A capacity of 30 is the exact length: 21 characters of prefix, 8 for ListItem and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ListItem").append(')')
    }
}
