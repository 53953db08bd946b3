/*
 * Reads and writes Masterclass as a JSON object with eleven recognised keys, delegating each value
 * to a nullable adapter that Moshi supplies once at construction. fromJson records each key it
 * sees by clearing a bit in a mask. Once the object ends, it calls the primary constructor if all
 * keys appeared and the reflective defaults-aware constructor otherwise, caching that constructor
 * across calls. toJson writes every key in the same order the reader recognises.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.net.URI
import java.time.OffsetDateTime

class MasterclassJsonAdapter(moshi: Moshi) : JsonAdapter<Masterclass>() {
    /**
     * The index of each name is what selectName reports, so it fixes both the when branch and the
     * mask bit; "featured" sits at 6, lands in branch 6 and clears 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "masterclassUrl", "startDateTime", "duration", "theme", "infoPageUrl", "featured",
        "featuredTitle", "featuredImage", "destinations", "posterVideo"
    )

    /**
     * Serves title, infoPageUrl and featuredTitle alike; the "title" label does not restrict it to
     * one key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableURIAdapter: JsonAdapter<URI?> =
        moshi.adapter(URI::class.java, emptySet(), "masterclassUrl")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDateTime")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "duration")

    private val nullableThemeAdapter: JsonAdapter<Theme?> =
        moshi.adapter(Theme::class.java, emptySet(), "theme")

    /**
     * Uses the boxed java.lang.Boolean class, like the Integer lookup above, so a JSON null can be
     * held instead of forcing true or false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(java.lang.Boolean::class.java, emptySet(), "featured")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "featuredImage")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "destinations")

    private val nullableVideoAdapter: JsonAdapter<Video?> =
        moshi.adapter(Video::class.java, emptySet(), "posterVideo")

    @Volatile
    private var constructorRef: Constructor<Masterclass>? = null

    /**
     * 33 is the exact length of the text: 20 + 1 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(Masterclass)") }

    override fun fromJson(reader: JsonReader): Masterclass {
        reader.beginObject()
        var title: String? = null
        // Each cleared bit marks a property read from the JSON; set bits use the constructor default
        var mask0 = -1
        var masterclassUrl: URI? = null
        var startDateTime: OffsetDateTime? = null
        var duration: Int? = null
        var theme: Theme? = null
        var infoPageUrl: String? = null
        var featured: Boolean? = null
        var featuredTitle: String? = null
        var featuredImage: Image? = null
        var destinations: List<String>? = null
        var posterVideo: Video? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are discarded with their value, so the object can carry
                    // fields this class lacks.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Reading an explicit null here still clears bit 0x1, so title becomes null
                    // rather than its default; only a missing key leaves the default in place.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    masterclassUrl = nullableURIAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    startDateTime = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    theme = nullableThemeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    infoPageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    featured = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    featuredTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    featuredImage = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    destinations = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    posterVideo = nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // -2048 means all eleven low bits were cleared. If only "theme" is absent, bit 0x10
        // survives and the mask is -2048 + 16 = -2032, so this check fails and the reflective
        // constructor gives theme its default.
        if (mask0 == -2048) {
            // These are positional arguments, so their order must match the constructor's
            // parameter order.
            return Masterclass(
                title, masterclassUrl, startDateTime, duration, theme, infoPageUrl, featured,
                featuredTitle, featuredImage, destinations, posterVideo
            )
        }
        // The requested parameter classes are the eleven property types, then the int mask and the
        // marker class Kotlin adds to constructors with defaults; any class out of place makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<Masterclass> = this.constructorRef
            ?: Masterclass::class.java.getDeclaredConstructor(
                String::class.java, URI::class.java, OffsetDateTime::class.java, Integer::class.java,
                Theme::class.java, String::class.java, java.lang.Boolean::class.java, String::class.java,
                Image::class.java, List::class.java, Video::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 tells the constructor which of the arguments before it to replace with defaults,
        // and the trailing null occupies the marker parameter.
        return localConstructor.newInstance(
            title, masterclassUrl, startDateTime, duration, theme, infoPageUrl, featured,
            featuredTitle, featuredImage, destinations, posterVideo, mask0, null
        )
    }

    /**
     * Rejects a null Masterclass with an exception; for a real one it names all eleven keys,
     * writing null fields as JSON null, which the writer omits unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: Masterclass?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("masterclassUrl")
        nullableURIAdapter.toJson(writer, value_.masterclassUrl)
        writer.name("startDateTime")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.startDateTime)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("theme")
        nullableThemeAdapter.toJson(writer, value_.theme)
        writer.name("infoPageUrl")
        nullableStringAdapter.toJson(writer, value_.infoPageUrl)
        writer.name("featured")
        nullableBooleanAdapter.toJson(writer, value_.featured)
        writer.name("featuredTitle")
        nullableStringAdapter.toJson(writer, value_.featuredTitle)
        writer.name("featuredImage")
        nullableImageAdapter.toJson(writer, value_.featuredImage)
        writer.name("destinations")
        nullableListOfStringAdapter.toJson(writer, value_.destinations)
        writer.name("posterVideo")
        nullableVideoAdapter.toJson(writer, value_.posterVideo)
        writer.endObject()
    }
}
