/*
 * Reads and writes UpcomingCalendarFeed as an object with one key, sections, whose value goes to
 * the adapter Moshi supplies for List<FeedSection>. Unknown keys are skipped with their values.
 * When sections is missing, the feed is built through a cached synthetic constructor so that the
 * declared default applies.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class UpcomingCalendarFeedJsonAdapter (moshi: Moshi) : JsonAdapter<UpcomingCalendarFeed>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sections")

    /**
     * How each element becomes a FeedSection depends on whatever adapter this Moshi instance holds
     * for FeedSection.
     */
    private val nullableListOfFeedSectionAdapter: JsonAdapter<List<FeedSection>?> = moshi.adapter<List<FeedSection>?>(
                Types.newParameterizedType(List::class.java, FeedSection::class.java),
                emptySet(), "sections"
            )

    @Volatile
    private var constructorRef: Constructor<UpcomingCalendarFeed>? = null

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        // 42 is the exact length: 21 for the prefix, 20 for the class name, 1 for the closing
        // parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("UpcomingCalendarFeed").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpcomingCalendarFeed {
        var sections: List<FeedSection>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    sections = this.nullableListOfFeedSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0x1 is cleared whenever the key appears, even with a null value, so that case takes
        // the direct path; a repeated key simply overwrites sections.
        if (mask0 == 0xfffffffe.toInt()) {
            return UpcomingCalendarFeed(
                sections = sections
            )
        } else {
            // Set bits in mask0 mark parameters that were absent and take their default value
            val localConstructor: Constructor<UpcomingCalendarFeed> = this.constructorRef ?: UpcomingCalendarFeed::class.java.getDeclaredConstructor(
                List::class.java, Integer.TYPE,
                kotlin.jvm.internal.DefaultConstructorMarker::class.java
            ).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(sections, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpcomingCalendarFeed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        // The name is always written, and whether a null list then appears depends on the writer's
        // serializeNulls setting.
        this.nullableListOfFeedSectionAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
