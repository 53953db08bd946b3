/*
 * Moshi adapter between JSON objects and ThemedLink. fromJson reads the three known names through
 * their delegate adapters and skips any others. It records which names it saw in a bitmask, and
 * that bitmask picks between the primary constructor and a cached reflective default-argument
 * constructor. toJson writes all three properties in fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThemedLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ThemedLink>() {
    /**
     * The index of each name here is both the selectName result and the bit cleared in mask0 for
     * that property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link", "thumbnail",
        "textColour")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(),
        "link")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
        emptySet(), "thumbnail")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "textColour")

    @Volatile
    private var constructorRef: Constructor<ThemedLink>? = null

    /**
     * The capacity is 21 for "GeneratedJsonAdapter(", plus 10 for "ThemedLink", plus 1 for the
     * closing parenthesis, making 32.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("ThemedLink").append(')') }

    override fun fromJson(reader: JsonReader): ThemedLink {
        var link: Link? = null
        var thumbnail: Image? = null
        var textColour: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = 0xffffffff.toInt()
        // mask0 began at -1, and only bits 0 to 2 are cleared below.
        reader.beginObject()
        while (reader.hasNext()) {
            // When a name repeats, the later value overwrites the earlier one. Unknown names
            // return -1.
            when (reader.selectName(options)) {
                0 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    thumbnail = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // A JSON null still clears the bit, so the stored null is kept rather than
                    // replaced by a default.
                    textColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Skips both the unknown name and its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is 0xFFFFFFF8, meaning all three bits were cleared because every name was present, so
        // no reflection is needed.
        return when (mask0)  {
            -8 -> ThemedLink(
                link,
                thumbnail,
                textColour,
            )
            else -> {
                // Missing properties fall back to their defaults via the synthetic constructor
                val constructorRef = this@ThemedLinkJsonAdapter.constructorRef ?:
                ThemedLink::class.java.getDeclaredConstructor(
                        Link::class.java,
                        Image::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this@ThemedLinkJsonAdapter.constructorRef = it }
                // Bits still set select defaults. If only "thumbnail" is missing, the mask is -8
                // or 2, which is -6. The null fills the marker parameter.
                constructorRef.newInstance(
                    link,
                    thumbnail,
                    textColour,
                    mask0,
                    null
                ) as ThemedLink
            }
        }
    }

    /**
     * A null value is rejected; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: ThemedLink?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
            writer.name("link")
            nullableLinkAdapter.toJson(writer, value_.link)

            writer.name("thumbnail")
            nullableImageAdapter.toJson(writer, value_.thumbnail)

            writer.name("textColour")
            nullableStringAdapter.toJson(writer, value_.textColour)
        writer.endObject()
    }
}
