/*
 * Converts UpcomingFeedSection values to and from a JSON object with the keys items, date and
 * type. Each value goes through its own adapter, obtained from the Moshi instance passed to the
 * constructor. While reading, fromJson records in a bit mask which keys appeared. If all three
 * appeared it calls the constructor directly; otherwise it calls a reflectively found constructor
 * that takes the mask, so the missing fields can take their defaults.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class UpcomingFeedSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpcomingFeedSection>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "date", "type")

    private val nullableListOfFeedItemAdapter: JsonAdapter<List<FeedItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeedItem::class.java), emptySet(), "items")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<UpcomingFeedSection>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${"UpcomingFeedSection"})"

    override fun fromJson(reader: JsonReader): UpcomingFeedSection {
        reader.beginObject()
        var items: List<FeedItem>? = null
        var date: OffsetDateTime? = null
        var type: String? = null
        // Starts with every bit set, and each key found clears its bit (items 0x1, date 0x2, type
        // 0x4). An explicit JSON null also clears its bit, so null is passed instead of a default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    items = nullableListOfFeedItemAdapter.fromJson(reader)
                    mask = mask and (0x1).inv()
                }

                1 -> {
                    date = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and (0x2).inv()
                }

                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x4).inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared. Example: a body with only items and type gives
        // -1 and ~1 and ~4 = -6, so the else branch runs with bit 0x2 still set for date.
        return if (mask == -8) {
            UpcomingFeedSection(
                items = items,
                date = date,
                type = type,
            )
        } else {
            // The parameter types must match the constructor's declared order, followed by the int
            // mask and the marker; the first lookup is kept in constructorRef for later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: UpcomingFeedSection::class.java.getDeclaredConstructor(
                List::class.java,
                OffsetDateTime::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                items,
                date,
                type,
                mask,
                null
            )
        }
    }

    /**
     * Writes all three keys in a fixed order even when a value is null; the writer's
     * serializeNulls setting decides whether such a pair reaches the output.
     */
    override fun toJson(writer: JsonWriter, value_: UpcomingFeedSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfFeedItemAdapter.toJson(writer, value_.items)
        writer.name("date")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.date)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
