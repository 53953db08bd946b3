/*
 * Converts a JSON object to and from ShortVideo, whose six properties are all nullable and have
 * defaults. While reading, a bitmask records which keys appeared. If all six appeared, the plain
 * constructor is called. Otherwise a reflected constructor is called that takes the mask, so that
 * default values fill the absent properties. The reflected constructor is looked up on first need
 * and cached in constructorRef. toJson writes all six names in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class ShortVideoJsonAdapter(moshi: Moshi) : JsonAdapter<ShortVideo>() {
    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableImageAdapter: JsonAdapter<Image?>

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?>

    /**
     * Volatile makes a constructor stored by one thread visible to the others. If two threads
     * race, the lookup may simply run twice, and either result can be used.
     */
    @Volatile
    private var constructorRef: Constructor<ShortVideo>? = null

    init {
        val options: JsonReader.Options = JsonReader.Options.of("videoSrc", "description", "title", "poster", "createdAt", "updatedAt")
        this.options = options
        val emptySet: Set<Annotation> = emptySet<Annotation>()
        // This one string adapter serves videoSrc, description and title.
        val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet, "videoSrc")
        this.nullableStringAdapter = stringAdapter
        
        val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet, "poster")
        this.nullableImageAdapter = imageAdapter
        
        // One adapter serves both timestamps. Construction fails if the given Moshi cannot supply
        // an adapter for OffsetDateTime.
        val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet, "createdAt")
        this.nullableOffsetDateTimeAdapter = offsetDateTimeAdapter
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(ShortVideo)"
    }

    public override fun fromJson(reader: JsonReader): ShortVideo {
        var videoSrc: String? = null
        var description: String? = null
        var title: String? = null
        var poster: Image? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        // The mask starts at -1, with all bits set. Each key that is read clears its own bit:
        // videoSrc clears 1, description 2, title 4, poster 8, createdAt 16 and updatedAt 32. A
        // bit that is still set means that property gets its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> run {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    videoSrc = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the null read here is passed
                    // on instead of the default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    poster = nullableImageAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        
        reader.endObject()
        // 0xFFFFFFC0 is -1 with the low six bits cleared, which means every key appeared. For
        // example, a payload with only videoSrc and title gives -1 and ~1 and ~4 = 0xFFFFFFFA, so
        // the reflective path runs.
        if (mask == 0xFFFFFFC0L.toInt()) {
            return ShortVideo(videoSrc, description, title, poster, createdAt, updatedAt)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list is the six property types in declaration order, then the Int
                // mask, then the marker type. It must match ShortVideo's constructor exactly, or
                // getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = ShortVideo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Image::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker slot. The mask tells the constructor which of the
            // leading arguments to replace with their defaults.
            val instance = localConstructor!!.newInstance(*arrayOf(videoSrc, description, title, poster, createdAt, updatedAt, mask, null))
            return instance as ShortVideo
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ShortVideo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoSrc")
        nullableStringAdapter.toJson(writer, value_.videoSrc)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("poster")
        nullableImageAdapter.toJson(writer, value_.poster)
        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
