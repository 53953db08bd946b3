/*
 * Converts VideoInlineWidget to and from a JSON object with six keys. fromJson tracks in a bit
 * mask which keys it saw and builds the widget directly when all six appeared; otherwise it builds
 * it through the reflected defaults constructor held in constructorRef. The transient type
 * property is never read or written, so it always comes from the class default. toJson emits the
 * six keys in options order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoInlineWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoInlineWidget>() {
    /**
     * Index n here matches when branch n and mask bit n; reordering one without the others would
     * store values in the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "video",
            "target",
            "position",
            "posterImage",
            "cta",
            "ctaType",
        )

    private val nullableVideoAdapter: JsonAdapter<Video?> =
        moshi.adapter(
            Video::class.java,
            emptySet(),
            "video",
        )

    private val nullableLinkAdapter: JsonAdapter<Link?> =
        moshi.adapter(
            Link::class.java,
            emptySet(),
            "target",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "position",
        )

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(
            Image::class.java,
            emptySet(),
            "posterImage",
        )

    /**
     * Shared by cta and ctaType; the "cta" argument only names the property in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cta",
        )

    @Volatile
    private var constructorRef: Constructor<VideoInlineWidget>? = null

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(")
            append("VideoInlineWidget")
            append(')')
        }

    override fun fromJson(reader: JsonReader): VideoInlineWidget {
        var video: Video? = null
        var target: Link? = null
        var position: Int? = null
        var posterImage: Image? = null
        var cta: String? = null
        var ctaType: String? = null
        // Starts with all bits set, meaning every parameter defaults until its key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, including any "type" key, are discarded with their values,
                    // because type is absent from options.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    video = nullableVideoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    target = nullableLinkAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    posterImage = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    cta = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    ctaType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has bits 0 to 5 cleared, so it matches only when all six keys were read. Bit
        // 6, for type, stays set, and the direct call gives type its default.
        if (mask == 0xffffffc0.toInt()) {
            return VideoInlineWidget(
                video = video,
                target = target,
                position = position,
                posterImage = posterImage,
                cta = cta,
                ctaType = ctaType,
            )
        } else {
            // The types list the six JSON properties, then the InlineWidget.Type parameter, the
            // Int mask and the marker, matching the synthetic constructor's signature.
            val localConstructor =
                this.constructorRef
                    ?: VideoInlineWidget::class.java.getDeclaredConstructor(
                        Video::class.java,
                        Link::class.java,
                        Int::class.javaObjectType,
                        Image::class.java,
                        String::class.java,
                        String::class.java,
                        InlineWidget.Type::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // Type is passed as null while mask bit 6 remains set, so the constructor replaces it
            // with InlineWidget.Type.VIDEO. For example, JSON with only "video" gives a mask of
            // 0xfffffffe.
            return localConstructor.newInstance(
                video,
                target,
                position,
                posterImage,
                cta,
                ctaType,
                null,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoInlineWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // type is not written because it is derived from the class, and a read would ignore it
        // anyway.
        writer.beginObject()
        writer.name("video")
        nullableVideoAdapter.toJson(writer, value_.video)
        writer.name("target")
        nullableLinkAdapter.toJson(writer, value_.target)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("posterImage")
        nullableImageAdapter.toJson(writer, value_.posterImage)
        writer.name("cta")
        nullableStringAdapter.toJson(writer, value_.cta)
        writer.name("ctaType")
        nullableStringAdapter.toJson(writer, value_.ctaType)
        writer.endObject()
    }
}
