/*
 * Moshi adapter that turns a JSON object into a Theme and a Theme back into JSON. Reading goes
 * through each name. A matching name is handed to the delegate adapter for that property's type
 * and marked in a bitmask. Unknown names are skipped. The bitmask then decides whether the plain
 * constructor is enough or the reflective default-argument constructor is needed. Writing emits
 * all eight properties in the same fixed order. The only state kept between calls is the cached
 * reflective constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each delegate adapter is fetched once from the given Moshi here, at construction, and is reused
 * for every read and write.
 */
class ThemeJsonAdapter(moshi: Moshi) : JsonAdapter<Theme>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, and it is also
     * the bit cleared in mask0, so these three orders must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "headingStyle", "headingColour", "textColour", "foregroundColour", "backgroundColour", "backgroundImage", "backgroundVideo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableHeadingStyleAdapter: JsonAdapter<Theme.HeadingStyle?> = moshi.adapter(Theme.HeadingStyle::class.java, emptySet(), "headingStyle")

    /**
     * This delegate is also used for foregroundColour in both fromJson and toJson, because that
     * property has the type Theme.HeadingColour.
     */
    private val nullableHeadingColourAdapter: JsonAdapter<Theme.HeadingColour?> = moshi.adapter(Theme.HeadingColour::class.java, emptySet(), "headingColour")

    private val nullableTextColourAdapter: JsonAdapter<Theme.TextColour?> = moshi.adapter(Theme.TextColour::class.java, emptySet(), "textColour")

    private val nullableBackgroundColourAdapter: JsonAdapter<Theme.BackgroundColour?> = moshi.adapter(Theme.BackgroundColour::class.java, emptySet(), "backgroundColour")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "backgroundImage")

    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java, emptySet(), "backgroundVideo")

    /**
     * Caches the default-argument constructor after the first read that lacks a property. Volatile
     * makes a stored value visible to other threads. Concurrent first calls may each do the lookup
     * and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<Theme>? = null

    /**
     * The capacity matches the text exactly: 21 characters for "GeneratedJsonAdapter(", 5 for
     * "Theme" and 1 for the closing parenthesis make 27.
     */
    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Theme").append(')') }

    override fun fromJson(reader: JsonReader): Theme {
            var code: String? = null
            var headingStyle: Theme.HeadingStyle? = null
            var headingColour: Theme.HeadingColour? = null
            var textColour: Theme.TextColour? = null
            var foregroundColour: Theme.HeadingColour? = null
            var backgroundColour: Theme.BackgroundColour? = null
            var backgroundImage: Image? = null
            var backgroundVideo: Video? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = 0xffffffff.toInt()
        // mask0 starts at -1, with all 32 bits set. Only bits 0 to 7 are ever cleared, one for
        // each property in options order.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known name, or -1 for any other name. If a key
            // repeats, its case runs again, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored as null and still clears the bit. An explicit null
                    // therefore reaches the constructor instead of the parameter's default.
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    headingStyle = nullableHeadingStyleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    headingColour = nullableHeadingColourAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    textColour = nullableTextColourAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    foregroundColour = nullableHeadingColourAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    backgroundColour = nullableBackgroundColourAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    backgroundImage = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    backgroundVideo = nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown names and their whole values, nested objects included, are consumed
                    // so that reading can continue with the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -256 is 0xFFFFFF00, which means bits 0 to 7 are all cleared. Only when all eight names
        // were present is the primary constructor called directly, without reflection.
        return when (mask0)  {
            -256 -> Theme(
                code,
                headingStyle,
                headingColour,
                textColour,
                foregroundColour,
                backgroundColour,
                backgroundImage,
                backgroundVideo,
            )
            else -> {
                // Missing properties fall back to their defaults via the synthetic constructor
                val constructorRef = this@ThemeJsonAdapter.constructorRef ?:
                Theme::class.java.getDeclaredConstructor(
                        String::class.java,
                        Theme.HeadingStyle::class.java,
                        Theme.HeadingColour::class.java,
                        Theme.TextColour::class.java,
                        Theme.HeadingColour::class.java,
                        Theme.BackgroundColour::class.java,
                        Image::class.java,
                        Video::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this@ThemeJsonAdapter.constructorRef = it }
                // Each low bit still set in mask0 tells the constructor to use that parameter's
                // default. For example, if only "code" is missing, the mask is -256 or 1, which is
                // -255. The trailing null fills the marker parameter.
                constructorRef.newInstance(
                    code,
                    headingStyle,
                    headingColour,
                    textColour,
                    foregroundColour,
                    backgroundColour,
                    backgroundImage,
                    backgroundVideo,
                    mask0,
                    null
                ) as Theme
            }
        }
    }

    /**
     * A null Theme is rejected here, so callers that may pass null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Theme?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
            // Every property is written, even when it is null, in the same order as the options
            // list.
            writer.name("code")
            nullableStringAdapter.toJson(writer, value_.code)

            writer.name("headingStyle")
            nullableHeadingStyleAdapter.toJson(writer, value_.headingStyle)

            writer.name("headingColour")
            nullableHeadingColourAdapter.toJson(writer, value_.headingColour)

            writer.name("textColour")
            nullableTextColourAdapter.toJson(writer, value_.textColour)

            writer.name("foregroundColour")
            nullableHeadingColourAdapter.toJson(writer, value_.foregroundColour)

            writer.name("backgroundColour")
            nullableBackgroundColourAdapter.toJson(writer, value_.backgroundColour)

            writer.name("backgroundImage")
            nullableImageAdapter.toJson(writer, value_.backgroundImage)

            writer.name("backgroundVideo")
            nullableVideoAdapter.toJson(writer, value_.backgroundVideo)
        writer.endObject()
    }
}
