/*
 * Converts TwoColumnWidget to and from JSON objects with Moshi. Reading passes over the object's
 * keys once, hands each known value to the adapter for its field type, and records in a bitmask
 * which keys appeared. That mask then selects either the plain constructor or Kotlin's
 * defaults-aware constructor, found by reflection. Writing emits the seven keys in a fixed order,
 * and the type property is neither read nor written.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TwoColumnWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<TwoColumnWidget>() {
    /**
     * The order of these keys fixes the indexes selectName returns, and the when cases and mask
     * bits in fromJson depend on them, so a reordering must change both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "columnOne",
        "columnTwo", "columnOneVerticalAlignment", "columnTwoVerticalAlignment", "stackingOrder",
        "theme")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * One adapter serves both columnOne and columnTwo, so each nested column is decoded by
     * whatever adapter the Moshi instance supplies for Widget.
     */
    private val nullableWidgetAdapter: JsonAdapter<Widget?> = moshi.adapter(Widget::class.java,
        emptySet(), "columnOne")

    private val nullableVerticalAlignmentAdapter: JsonAdapter<VerticalAlignment?> =
        moshi.adapter(VerticalAlignment::class.java, emptySet(), "columnOneVerticalAlignment")

    private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java, emptySet(),
        "theme")

    /**
     * The reflective constructor is looked up on first need and cached here; concurrent callers
     * may each look it up, and the volatile write makes the stored one visible to later reads.
     */
    @Volatile
    private var constructorRef: Constructor<TwoColumnWidget>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TwoColumnWidget").append(')')
    }

    override fun fromJson(reader: JsonReader): TwoColumnWidget {
        var title: String? = null
        var columnOne: Widget? = null
        var columnTwo: Widget? = null
        var columnOneVerticalAlignment: VerticalAlignment? = null
        var columnTwoVerticalAlignment: VerticalAlignment? = null
        var stackingOrder: String? = null
        var theme: Theme? = null
        // All bits start set, and reading key i clears bit i, so a bit still set marks a parameter
        // that must take its default; bit 7, for type, is never cleared.
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, and a repeated key overwrites
                    // the earlier value.
                    title = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffffe.toInt()
                }
                1 -> {
                    columnOne = nullableWidgetAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffffd.toInt()
                }
                2 -> {
                    columnTwo = nullableWidgetAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffffb.toInt()
                }
                3 -> {
                    columnOneVerticalAlignment =
                        nullableVerticalAlignmentAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffff7.toInt()
                }
                4 -> {
                    columnTwoVerticalAlignment =
                        nullableVerticalAlignmentAdapter.fromJson(reader)
                    localMask = localMask and 0xffffffef.toInt()
                }
                5 -> {
                    stackingOrder = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0xffffffdf.toInt()
                }
                6 -> {
                    theme = nullableThemeAdapter.fromJson(reader)
                    localMask = localMask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // This value is -1 with bits 0 to 6 cleared, meaning all seven keys were present, so the
        // primary constructor can be used and only type takes its default.
        return if (localMask == 0xffffff80.toInt()) {
            TwoColumnWidget(
                title = title,
                columnOne = columnOne,
                columnTwo = columnTwo,
                columnOneVerticalAlignment = columnOneVerticalAlignment,
                columnTwoVerticalAlignment = columnTwoVerticalAlignment,
                stackingOrder = stackingOrder,
                theme = theme,
            )
        } else {
            // Example: input with only title and theme gives a mask of 0xffffffbe, so bits 1 to 5
            // and 7 stay set and this constructor fills those six parameters from their declared
            // defaults.
            val localConstructor = constructorRef ?:
            TwoColumnWidget::class.java.getDeclaredConstructor(String::class.java,
                Widget::class.java, Widget::class.java, VerticalAlignment::class.java,
                VerticalAlignment::class.java, String::class.java, Theme::class.java,
                Widget.Type::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Null is passed for type because bit 7 is set, so TWO_COLUMN is substituted; the
            // final null fills the marker parameter.
            localConstructor.newInstance(title, columnOne, columnTwo, columnOneVerticalAlignment,
                columnTwoVerticalAlignment, stackingOrder, theme, null, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TwoColumnWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are written as JSON null, which the writer drops along with the name
        // unless serializeNulls is enabled.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("columnOne")
        nullableWidgetAdapter.toJson(writer, value_.columnOne)
        writer.name("columnTwo")
        nullableWidgetAdapter.toJson(writer, value_.columnTwo)
        writer.name("columnOneVerticalAlignment")
        nullableVerticalAlignmentAdapter.toJson(writer, value_.columnOneVerticalAlignment)
        writer.name("columnTwoVerticalAlignment")
        nullableVerticalAlignmentAdapter.toJson(writer, value_.columnTwoVerticalAlignment)
        writer.name("stackingOrder")
        nullableStringAdapter.toJson(writer, value_.stackingOrder)
        writer.name("theme")
        nullableThemeAdapter.toJson(writer, value_.theme)
        writer.endObject()
    }
}
