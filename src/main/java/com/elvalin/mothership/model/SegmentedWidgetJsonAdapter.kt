/*
 * Converts SegmentedWidget to and from a JSON object keyed widgetId, name and audienceContentMap,
 * where the last key holds a list of SegmentedWidgetEntry read through that type's adapter.
 * Parsing records the keys it sees in a bit mask. The mask then selects either the direct
 * constructor or a cached reflective default-argument constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * AUTOMATICALLY GIVEN BY MOSHI
 */
class SegmentedWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentedWidget>() {
    /**
     * Key order must match the when branches in fromJson, since selectName returns the matched
     * index, or -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("widgetId", "name",
        "audienceContentMap")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "widgetId")

    private val nullableListOfSegmentedWidgetEntryAdapter: JsonAdapter<List<SegmentedWidgetEntry>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SegmentedWidgetEntry::class.java),
            emptySet(), "audienceContentMap")

    @Volatile
    private var constructorRef: Constructor<SegmentedWidget>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("SegmentedWidget")
        .append(')') }

    override fun fromJson(reader: JsonReader): SegmentedWidget {
        var widgetId: String? = null
        var name: String? = null
        var audienceContentMap: List<SegmentedWidgetEntry>? = null
        // Only bits 0 to 2 are ever cleared here, so bit 3 stays set for the fourth constructor
        // parameter, which no JSON key fills.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    widgetId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    audienceContentMap = nullableListOfSegmentedWidgetEntryAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three keys were read, and the direct call leaves the fourth parameter to
        // its default.
        if (mask0 == -8) {
            return SegmentedWidget(
                widgetId = widgetId,
                name = name,
                audienceContentMap = audienceContentMap
            )
        }
        // The signature has a fourth Widget.Type parameter; it receives null, and because mask bit
        // 3 is still set it takes its default value.
        val localConstructor: Constructor<SegmentedWidget> = this.constructorRef ?:
        SegmentedWidget::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Widget.Type::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it}
        return localConstructor.newInstance(
            widgetId,
            name,
            audienceContentMap,
            null,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentedWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe()" +
                " to write nullable values.")
        }

        writer.beginObject()
        writer.name("widgetId")
        nullableStringAdapter.toJson(writer, value_.widgetId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("audienceContentMap")
        nullableListOfSegmentedWidgetEntryAdapter.toJson(writer, value_.audienceContentMap)
        // Only these three keys are written, and nothing is emitted for the fourth constructor
        // parameter.
        writer.endObject()
    }
}
