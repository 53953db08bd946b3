/*
 * Converts LayoutWidget objects to and from JSON objects with Moshi. Each field's value is handled
 * by a per-type adapter that is fetched once from the Moshi instance when the adapter is built.
 * fromJson reads keys in any order, skips unknown keys, and records which of the seven known keys
 * appeared by clearing bits in a mask. If every key was seen, it calls the constructor directly;
 * otherwise it reflectively calls LayoutWidget's defaults constructor so that absent properties
 * take their declared defaults. toJson writes the seven keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LayoutWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<LayoutWidget>() {

    /**
     * The position of each name in this list is the index that selectName returns, and that index
     * picks the when-branch and mask bit in fromJson, so reordering this list means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "titleIcon",
        "subtitle",
        "subtitleIcon",
        "itemAppearance",
        "style",
        "items",
    )

    /**
     * Shared by title and subtitle in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by titleIcon and subtitleIcon in both directions.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "titleIcon")

    private val nullableItemAppearanceAdapter: JsonAdapter<LayoutWidget.ItemAppearance?> =
        moshi.adapter(
            LayoutWidget.ItemAppearance::class.java,
            emptySet(),
            "itemAppearance",
        )

    private val nullableStyleAdapter: JsonAdapter<LayoutWidget.Style?> =
        moshi.adapter(LayoutWidget.Style::class.java, emptySet(), "style")

    /**
     * The parameterized List type makes Moshi resolve an element adapter for
     * LayoutWidgetItemObject.
     */
    private val nullableListOfLayoutWidgetItemObjectAdapter:
            JsonAdapter<List<LayoutWidgetItemObject>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LayoutWidgetItemObject::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * Caches the reflective constructor across calls; two threads may both look it up, and the
     * last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<LayoutWidget>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LayoutWidget").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LayoutWidget {
        reader.beginObject()
        var title: String? = null
        var titleIcon: Image? = null
        var subtitle: String? = null
        var subtitleIcon: Image? = null
        var itemAppearance: LayoutWidget.ItemAppearance? = null
        var style: LayoutWidget.Style? = null
        var titles: List<LayoutWidgetItemObject>? = null
        // Starts with all bits set, and each known key read clears its bit (bit 0 for title
        // through bit 6 for items), even when its value is null; for example, only title and items
        // present gives 0xFFFFFFBE.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    titleIcon = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    subtitleIcon = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    itemAppearance = nullableItemAppearanceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    style = nullableStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // The local named titles holds the items value.
                    titles = nullableListOfLayoutWidgetItemObjectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when the low seven bits are all cleared, meaning every key appeared and no
        // default is needed.
        return if (mask0 == 0xffffff80.toInt()) {
            LayoutWidget(
                title = title,
                titleIcon = titleIcon,
                subtitle = subtitle,
                subtitleIcon = subtitleIcon,
                itemAppearance = itemAppearance,
                style = style,
                items = titles,
            )
        } else {
            // This constructor takes the seven properties, a Widget.Type, the int mask and a
            // marker; set bits in the mask select which parameters fall back to defaults.
            val localConstructorRef = this.constructorRef ?: LayoutWidget::class.java.getDeclaredConstructor(
                String::class.java,
                Image::class.java,
                String::class.java,
                Image::class.java,
                LayoutWidget.ItemAppearance::class.java,
                LayoutWidget.Style::class.java,
                List::class.java,
                Widget.Type::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { this.constructorRef = it }
            // Bit 7 is never cleared, so the null passed for the Widget.Type argument is replaced
            // by its default, as is any property whose key was absent.
            localConstructorRef.newInstance(
                title,
                titleIcon,
                subtitle,
                subtitleIcon,
                itemAppearance,
                style,
                titles,
                null,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LayoutWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property name is written even when its value is null; whether nulls are emitted
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("titleIcon")
        nullableImageAdapter.toJson(writer, value_.titleIcon)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)

        writer.name("subtitleIcon")
        nullableImageAdapter.toJson(writer, value_.subtitleIcon)

        writer.name("itemAppearance")
        nullableItemAppearanceAdapter.toJson(writer, value_.itemAppearance)

        writer.name("style")
        nullableStyleAdapter.toJson(writer, value_.style)

        writer.name("items")
        nullableListOfLayoutWidgetItemObjectAdapter.toJson(writer, value_.items)

        writer.endObject()
    }
}
