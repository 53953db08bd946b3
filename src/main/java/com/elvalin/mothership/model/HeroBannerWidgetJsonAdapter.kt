/*
 * Converts HeroBannerWidget objects to and from JSON objects, handing each property value to a
 * Moshi adapter for its type. fromJson collects values into locals along with a bit mask that
 * records which keys appeared. When all ten keys appeared it calls the plain constructor;
 * otherwise it calls a reflective default-argument constructor, which is looked up once and
 * cached. toJson writes the ten properties in a fixed order and never writes type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeroBannerWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeroBannerWidget>() {
    /**
     * The reflective path caches this on first use; it is volatile so other threads see it once
     * set, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HeroBannerWidget>? = null

    /**
     * The key order fixes the indices that selectName returns, and the branches in fromJson depend
     * on them, so reordering keys here means renumbering there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "bodyCopy", "ctaContent", "textColour", "hideTitle", "smallBackground",
            "largeBackground", "smallVideo", "largeVideo", "link")

    /**
     * One adapter serves all four string properties, and likewise for the image and video adapters
     * below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hideTitle")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
            emptySet(), "smallBackground")

    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java,
            emptySet(), "smallVideo")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java,
            emptySet(), "link")

    /**
     * The capacity of 38 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HeroBannerWidget")
        append(')')
    }

    override fun fromJson(reader: JsonReader): HeroBannerWidget {
        var title: String? = null
        var bodyCopy: String? = null
        var ctaContent: String? = null
        var textColour: String? = null
        var hideTitle: Boolean? = null
        var smallBackground: Image? = null
        var largeBackground: Image? = null
        var smallVideo: Video? = null
        var largeVideo: Video? = null
        var link: Link? = null
        // The mask starts with all bits set, and each key read clears its own bit, so bits still
        // set mark the parameters that take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with an explicit null still clears its bit, so the value stays
                    // null instead of defaulting, though both are null here.
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    bodyCopy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    ctaContent = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    textColour = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    hideTitle = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    smallBackground = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    largeBackground = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    smallVideo = nullableVideoAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    largeVideo = nullableVideoAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Ten cleared low bits give -1 and ~0x3FF = -1024, which means every key appeared, so the
        // ordinary constructor applies and type takes its default.
        if (mask == -1024) {
            return HeroBannerWidget(
                title, bodyCopy, ctaContent, textColour, hideTitle, smallBackground,
                largeBackground, smallVideo, largeVideo, link
            )
        }
        // Properties missing from the JSON fall back to their defaults via the synthetic constructor
        val localConstructor = this.constructorRef ?: HeroBannerWidget::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, Image::class.java, Image::class.java, Video::class.java,
            Video::class.java, Link::class.java, Widget.Type::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The set bits of the mask tell this constructor which arguments to replace with defaults,
        // including bit 0x400 for type, which is passed as null. For example, JSON with only title
        // and link gives mask -514, so the other eight properties and type take defaults.
        return localConstructor.newInstance(
            title, bodyCopy, ctaContent, textColour, hideTitle, smallBackground,
            largeBackground, smallVideo, largeVideo, link, null, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: HeroBannerWidget?) {
        // Null values are refused here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // Null properties are still passed on, and whether the name and null appear depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("bodyCopy")
        nullableStringAdapter.toJson(writer, value.bodyCopy)
        writer.name("ctaContent")
        nullableStringAdapter.toJson(writer, value.ctaContent)
        writer.name("textColour")
        nullableStringAdapter.toJson(writer, value.textColour)
        writer.name("hideTitle")
        nullableBooleanAdapter.toJson(writer, value.hideTitle)
        writer.name("smallBackground")
        nullableImageAdapter.toJson(writer, value.smallBackground)
        writer.name("largeBackground")
        nullableImageAdapter.toJson(writer, value.largeBackground)
        writer.name("smallVideo")
        nullableVideoAdapter.toJson(writer, value.smallVideo)
        writer.name("largeVideo")
        nullableVideoAdapter.toJson(writer, value.largeVideo)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
