/*
 * Converts VideoFeedItem to and from a JSON object with eight keys, handing each value to an
 * adapter that Moshi resolves once when this adapter is built. fromJson records in a bit mask
 * which keys appeared. If all eight did, it calls the plain constructor; otherwise it uses
 * Kotlin's synthetic defaults constructor, found by reflection and cached in constructorRef, so
 * absent keys keep the class defaults. toJson writes the same keys in the fixed order of options.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class VideoFeedItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoFeedItem>() {
    /**
     * Positions here are the indexes selectName returns, so they must stay aligned with the when
     * branches and the mask bits: the key at index n clears bit n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "date",
            "title",
            "badge",
            "durationMilliseconds",
            "video",
            "publishedDate",
            "createdDate",
        )

    /**
     * One String adapter serves id, title and badge. The trailing name only labels the property in
     * Moshi error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "date",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "durationMilliseconds",
        )

    private val nullableVideoAdapter: JsonAdapter<Video?> =
        moshi.adapter(
            Video::class.java,
            emptySet(),
            "video",
        )

    @Volatile
    private var constructorRef: Constructor<VideoFeedItem>? = null

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(")
            append("VideoFeedItem")
            append(')')
        }

    override fun fromJson(reader: JsonReader): VideoFeedItem {
        var id: String? = null
        var date: OffsetDateTime? = null
        var title: String? = null
        var badge: String? = null
        var durationMilliseconds: Int? = null
        var video: Video? = null
        var publishedDate: OffsetDateTime? = null
        var createdDate: OffsetDateTime? = null
        // A set bit n tells the synthetic constructor to use the default for parameter n. Starting
        // from -1, every parameter starts defaulted.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its whole
                    // value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The bit clears even for a JSON null, so an explicit null overrides the
                    // default while an absent key keeps it. A repeated key overwrites the earlier
                    // value.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    date = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    durationMilliseconds = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    video = nullableVideoAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    publishedDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    createdDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Only equal when bits 0 to 7 are all cleared. For JSON holding just id and title, the
        // mask is 0xfffffffa and the reflective branch runs.
        if (mask == 0xffffff00.toInt()) {
            return VideoFeedItem(
                id = id,
                date = date,
                title = title,
                badge = badge,
                durationMilliseconds = durationMilliseconds,
                video = video,
                publishedDate = publishedDate,
                createdDate = createdDate,
            )
        } else {
            // The types must match the synthetic constructor exactly: eight properties, a ninth
            // String parameter that JSON never supplies, the Int mask and the marker.
            val localConstructor =
                this.constructorRef
                    ?: VideoFeedItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        OffsetDateTime::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Video::class.java,
                        OffsetDateTime::class.java,
                        OffsetDateTime::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // The ninth argument is null, but mask bit 8 is still set, so the constructor
            // substitutes that parameter's default.
            return localConstructor.newInstance(
                id,
                date,
                title,
                badge,
                durationMilliseconds,
                video,
                publishedDate,
                createdDate,
                null,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoFeedItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted. Whether a null property actually appears is left to the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("date")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.date)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)
        writer.name("durationMilliseconds")
        nullableIntAdapter.toJson(writer, value_.durationMilliseconds)
        writer.name("video")
        nullableVideoAdapter.toJson(writer, value_.video)
        writer.name("publishedDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.publishedDate)
        writer.name("createdDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdDate)
        writer.endObject()
    }
}
