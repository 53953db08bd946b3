/*
 * Converts VideoWithPosterImage to and from a JSON object with seven known keys, passing each
 * value to a Moshi adapter for String, OffsetDateTime or Image. fromJson records in a bit mask
 * which keys it read. It then uses the plain constructor when all seven appeared, or else Kotlin's
 * defaults constructor, which is found by reflection and cached in constructorRef. toJson writes
 * all seven keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class VideoWithPosterImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoWithPosterImage>() {

    /**
     * The position of each name here is the number selectName returns in fromJson, so this order
     * must match the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "videoSrc",
        "description",
        "title",
        "orientation",
        "createdAt",
        "updatedAt",
        "posterImage",
    )

    /**
     * One nullable String adapter serves all four string keys, since they share a type and carry
     * no qualifier annotations.
     */
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter<kotlin.String?>(
            kotlin.String::class.java,
            emptySet(),
            "videoSrc",
        )

    private val nullableOffsetDateTimeAdapter: JsonAdapter<java.time.OffsetDateTime?> =
        moshi.adapter<java.time.OffsetDateTime?>(
            java.time.OffsetDateTime::class.java,
            emptySet(),
            "createdAt",
        )

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter<Image?>(
            Image::class.java,
            emptySet(),
            "posterImage",
        )

    /**
     * The capacity 42 is the exact result length: 21 characters of prefix, 20 of the type name and
     * one closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(42) {
        append("GeneratedJsonAdapter(").append("VideoWithPosterImage").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoWithPosterImage {
        var videoSrc: kotlin.String? = null
        var description: kotlin.String? = null
        var title: kotlin.String? = null
        var orientation: kotlin.String? = null
        var createdAt: java.time.OffsetDateTime? = null
        var updatedAt: java.time.OffsetDateTime? = null
        var posterImage: Image? = null
        // Starts with every bit set, and each key read clears its own bit, so a bit still set
        // afterwards means "use the default"; bits above the seventh are never cleared.
        var mask: kotlin.Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    videoSrc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    orientation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    posterImage = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 means all seven low bits are cleared, so every key appeared, possibly with an
        // explicit null, and no default is needed.
        if (mask == 0xFFFFFF80.toInt()) {
            return VideoWithPosterImage(
                videoSrc = videoSrc,
                description = description,
                title = title,
                orientation = orientation,
                createdAt = createdAt,
                updatedAt = updatedAt,
                posterImage = posterImage,
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults for the masked fields
            val localConstructor: Constructor<VideoWithPosterImage> = this.constructorRef
                ?: VideoWithPosterImage::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    Image::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The arguments follow the defaults-constructor layout: the seven values, then the
            // mask, then null for the marker. For example, input {"title":"x"} leaves the mask at
            // 0xFFFFFFFB, so only title is taken from here and the other six get their null
            // defaults.
            return localConstructor.newInstance(
                videoSrc,
                description,
                title,
                orientation,
                createdAt,
                updatedAt,
                posterImage,
                mask,
                null,
            ) as VideoWithPosterImage
        }
    }

    /**
     * Caches the reflective constructor lookup; it is volatile so other threads see it, and two
     * racing threads simply both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VideoWithPosterImage>? = null

    /**
     * Rejects a null value. Every key is written even when its value is null, and whether such a
     * null shows up in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, `value`: VideoWithPosterImage?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoSrc")
        nullableStringAdapter.toJson(writer, `value`.videoSrc)
        writer.name("description")
        nullableStringAdapter.toJson(writer, `value`.description)
        writer.name("title")
        nullableStringAdapter.toJson(writer, `value`.title)
        writer.name("orientation")
        nullableStringAdapter.toJson(writer, `value`.orientation)
        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, `value`.createdAt)
        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, `value`.updatedAt)
        writer.name("posterImage")
        nullableImageAdapter.toJson(writer, `value`.posterImage)
        writer.endObject()
    }
}
