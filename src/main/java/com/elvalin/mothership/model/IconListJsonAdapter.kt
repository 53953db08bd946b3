/*
 * Reads and writes IconList as a JSON object with heading, handled by a string adapter, and
 * listItems, handled by a list adapter built from the ListItem type. While reading, a bit mask
 * tracks which of the two keys appeared. The plain constructor runs when both appeared, and a
 * cached reflected constructor that receives the mask runs otherwise. Writing always emits
 * heading, then listItems.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IconListJsonAdapter(moshi: Moshi) : JsonAdapter<IconList>() {
    /**
     * Branch numbers in fromJson are positions in this list: 0 is heading, 1 is listItems.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("heading", "listItems")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "heading")

    /**
     * The parameterized type keeps the ListItem element type, so each element is converted by
     * whatever adapter Moshi resolves for ListItem.
     */
    private val nullableListOfListItemAdapter: JsonAdapter<List<ListItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ListItem::class.java), emptySet(),
                    "listItems")

    @Volatile
    private var constructorRef: Constructor<IconList>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IconList)"

    override fun fromJson(reader: JsonReader): IconList {
        var heading: String? = null
        var listItems: List<ListItem>? = null
        reader.beginObject()
        // If a key occurs twice, the later value overwrites the earlier one, and the bit is
        // cleared either way.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    heading = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    listItems = nullableListOfListItemAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared; with only heading present the mask is
        // 0xfffffffd, and bit 1 still marks listItems as absent.
        if (mask == 0xfffffffc.toInt()) {
            return IconList(
                    heading,
                    listItems
            )
        }
        // Bits still set in the mask mark properties missing from the JSON, left to their defaults
        val localConstructor: Constructor<IconList>? = constructorRef
                ?: IconList::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // Arguments follow the parameter list of the lookup: heading, listItems, the mask, then
        // null for the marker.
        val result = localConstructor!!.newInstance(
                heading,
                listItems,
                mask,
                null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: IconList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value_.heading)
        writer.name("listItems")
        nullableListOfListItemAdapter.toJson(writer, value_.listItems)
        writer.endObject()
    }
}
