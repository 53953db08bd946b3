/*
 * Converts VideoBlockWidget to and from JSON. fromJson matches each name against a fixed option
 * list and hands the value to a typed adapter. It records which properties were present in a
 * bitmask, then builds the widget with the plain constructor when all seven were read, or
 * otherwise with Kotlin's default-arguments constructor, which is found by reflection and cached.
 * toJson writes the seven properties in the same fixed order, and the widget type is never read or
 * written.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoBlockWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoBlockWidget>() {

    /**
     * The order of these names sets the index that selectName returns, so the branches 0 to 6 in
     * fromJson and the mask bits 0x1 to 0x40 must change along with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("videoUrl", "theme", "aspectRatio", "posterImage", "autoplay", "loop", "muted")

    /**
     * A single String adapter serves both videoUrl and aspectRatio.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "videoUrl")

    private val nullableThemeAdapter: JsonAdapter<Theme?> =
        moshi.adapter(Theme::class.java, emptySet(), "theme")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "posterImage")

    /**
     * javaObjectType asks for the boxed Boolean adapter, so a JSON null reads as null instead of
     * failing; autoplay, loop and muted all share this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoplay")

    @Volatile
    private var constructorRef: Constructor<VideoBlockWidget>? = null

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("VideoBlockWidget").append(')') }

    override fun fromJson(reader: JsonReader): VideoBlockWidget {
        reader.beginObject()
        var videoUrl: String? = null
        var theme: Theme? = null
        var aspectRatio: String? = null
        var posterImage: Image? = null
        var autoplay: Boolean? = null
        var loop: Boolean? = null
        var muted: Boolean? = null
        // A cleared bit marks a property that was read; set bits fall back to the constructor defaults
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    videoUrl = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read was JSON null, so an explicit
                    // null counts as present.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    theme = this.nullableThemeAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    aspectRatio = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    posterImage = this.nullableImageAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    autoplay = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    loop = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    muted = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()

        // Every JSON property was read; only the transient type keeps its default
        if (mask == 0xFFFFFF80.toInt()) {
            // Here type is left out, so the constructor gives it VIDEO_BLOCK.
            return VideoBlockWidget(
                videoUrl = videoUrl,
                theme = theme,
                aspectRatio = aspectRatio,
                posterImage = posterImage,
                autoplay = autoplay,
                loop = loop,
                muted = muted
            )
        } else {
            // Kotlin's synthetic constructor takes the eight properties, then an int mask whose
            // set bits select each default, then a marker argument. The lookup runs once and its
            // result is stored in constructorRef.
            val localConstructor: Constructor<VideoBlockWidget> = this.constructorRef
                ?: VideoBlockWidget::class.java.getDeclaredConstructor(
                    String::class.java,
                    Theme::class.java,
                    String::class.java,
                    Image::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Widget.Type::class.java,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // The null passed for type is replaced because bit 0x80 is always still set, so type
            // becomes VIDEO_BLOCK. The final null fills the marker slot.
            return localConstructor.newInstance(
                videoUrl,
                theme,
                aspectRatio,
                posterImage,
                autoplay,
                loop,
                muted,
                null,
                mask,
                null
            )
        }
    }

    /**
     * Only non-null widgets are accepted. Whether a null property is written as JSON null or left
     * out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VideoBlockWidget?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("videoUrl")
        this.nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("theme")
        this.nullableThemeAdapter.toJson(writer, value_.theme)
        writer.name("aspectRatio")
        this.nullableStringAdapter.toJson(writer, value_.aspectRatio)
        writer.name("posterImage")
        this.nullableImageAdapter.toJson(writer, value_.posterImage)
        writer.name("autoplay")
        this.nullableBooleanAdapter.toJson(writer, value_.autoplay)
        writer.name("loop")
        this.nullableBooleanAdapter.toJson(writer, value_.loop)
        writer.name("muted")
        this.nullableBooleanAdapter.toJson(writer, value_.muted)
        writer.endObject()
    }
}
