/*
 * Converts Video to and from a JSON object with seven keys. fromJson clears one mask bit for each
 * key it reads and builds the Video with its primary constructor when all seven appeared.
 * Otherwise it goes through the reflected defaults constructor cached in constructorRef, so
 * missing keys keep their class defaults. toJson writes every key back in the order declared in
 * options.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class VideoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Video>() {
    /**
     * The position of each name is both its selectName index and its mask bit, so the order here,
     * the when branches and the masks must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "videoSrc",
            "description",
            "title",
            "posterImage",
            "orientation",
            "createdAt",
            "updatedAt",
        )

    /**
     * One String adapter handles videoSrc, description, title and orientation; the "videoSrc"
     * label only appears in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "videoSrc",
        )

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(
            Image::class.java,
            emptySet(),
            "posterImage",
        )

    /**
     * Shared by createdAt and updatedAt. Resolving it here makes a missing OffsetDateTime adapter
     * fail when this adapter is built, not on first parse.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "createdAt",
        )

    @Volatile
    private var constructorRef: Constructor<Video>? = null

    override fun toString(): String =
        buildString(27) {
            append("GeneratedJsonAdapter(")
            append("Video")
            append(')')
        }

    override fun fromJson(reader: JsonReader): Video {
        var videoSrc: String? = null
        var description: String? = null
        var title: String? = null
        var posterImage: Image? = null
        var orientation: String? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        // All bits set at first; bit n set means parameter n takes its default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is still unread after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    videoSrc = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit even when the value is JSON null lets an explicit null
                    // replace the default.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    posterImage = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    orientation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means bits 0 to 6 are clear, so all seven keys were present. JSON with only
        // videoSrc and title yields 0xfffffffa and takes the other branch.
        if (mask == 0xffffff80.toInt()) {
            return Video(
                videoSrc = videoSrc,
                description = description,
                title = title,
                posterImage = posterImage,
                orientation = orientation,
                createdAt = createdAt,
                updatedAt = updatedAt,
            )
        } else {
            // The types must list the seven properties in declaration order, followed by the Int
            // mask and the marker, or the lookup throws NoSuchMethodException.
            val localConstructor =
                this.constructorRef
                    ?: Video::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Image::class.java,
                        String::class.java,
                        OffsetDateTime::class.java,
                        OffsetDateTime::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // Arguments with a set mask bit are ignored in favour of defaults; the final null
            // fills the marker parameter.
            return localConstructor.newInstance(
                videoSrc,
                description,
                title,
                posterImage,
                orientation,
                createdAt,
                updatedAt,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written with its key even when null; the writer's serializeNulls
        // setting decides whether such keys are kept.
        writer.beginObject()
        writer.name("videoSrc")
        nullableStringAdapter.toJson(writer, value_.videoSrc)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("posterImage")
        nullableImageAdapter.toJson(writer, value_.posterImage)
        writer.name("orientation")
        nullableStringAdapter.toJson(writer, value_.orientation)
        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
