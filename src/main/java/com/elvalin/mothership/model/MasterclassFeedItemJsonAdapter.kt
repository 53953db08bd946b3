/*
 * Converts MasterclassFeedItem to and from a JSON object with eleven known keys, passing every
 * value through a nullable delegate adapter fetched from Moshi when this adapter is built. Reading
 * clears one mask bit for each key it meets. After the object closes, the mask picks either the
 * primary constructor or the reflective defaults-aware constructor, which is cached in a field.
 * Writing emits all eleven keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class MasterclassFeedItemJsonAdapter(moshi: Moshi) : JsonAdapter<MasterclassFeedItem>() {
    /**
     * selectName returns the matched name's index, and that index picks both the when branch and
     * the mask bit it clears (index n clears 1 shl n, so "href" at 6 clears 0x40), so reordering a
     * name means moving all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "date", "title", "image", "badge", "durationMinutes", "href", "bookingHref",
        "startDateTime", "destinations", "posterVideo"
    )

    /**
     * Shared by id, title, badge, href and bookingHref; the "id" argument does not limit which
     * keys it reads.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    /**
     * Requested with the boxed Integer class so the property can hold a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "durationMinutes")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "destinations")

    private val nullableVideoAdapter: JsonAdapter<Video?> =
        moshi.adapter(Video::class.java, emptySet(), "posterVideo")

    @Volatile
    private var constructorRef: Constructor<MasterclassFeedItem>? = null

    /**
     * The capacity 41 equals the returned text's length: 20 + 1 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(MasterclassFeedItem)") }

    override fun fromJson(reader: JsonReader): MasterclassFeedItem {
        reader.beginObject()
        var id: String? = null
        // Each cleared bit marks a property read from the JSON; set bits use the constructor default
        var mask0 = -1
        var date: OffsetDateTime? = null
        var title: String? = null
        var image: Image? = null
        var badge: String? = null
        var durationMinutes: Int? = null
        var href: String? = null
        var bookingHref: String? = null
        var startDateTime: OffsetDateTime? = null
        var destinations: List<String>? = null
        var posterVideo: Video? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their whole value rather than
                    // stored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so it overrides the property's default,
                    // while an absent key keeps the default; a repeated key simply overwrites the
                    // earlier value.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    date = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    durationMinutes = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    bookingHref = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    startDateTime = nullableOffsetDateTimeAdapter.fromJson(reader)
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
        // With every key present the low eleven bits are cleared: clearing 0x7FF from 0xFFFFFFFF
        // leaves 0xFFFFF800, or -2048. If only "badge" is missing, bit 0x10 stays set, the mask is
        // -2032 and the reflective path runs instead.
        if (mask0 == -2048) {
            return MasterclassFeedItem(
                id = id,
                date = date,
                title = title,
                image = image,
                badge = badge,
                durationMinutes = durationMinutes,
                href = href,
                bookingHref = bookingHref,
                startDateTime = startDateTime,
                destinations = destinations,
                posterVideo = posterVideo
            )
        }
        // The signature is the eleven property types, a twelfth String, the int mask and the
        // defaults-constructor marker class; a mismatch in these classes makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<MasterclassFeedItem> = this.constructorRef
            ?: MasterclassFeedItem::class.java.getDeclaredConstructor(
                String::class.java, OffsetDateTime::class.java, String::class.java, Image::class.java,
                String::class.java, Integer::class.java, String::class.java, String::class.java,
                OffsetDateTime::class.java, List::class.java, Video::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The twelfth slot receives null and keeps its mask bit set, since the loop never clears
        // bit 11; the final null fills the marker position.
        return localConstructor.newInstance(
            id, date, title, image, badge, durationMinutes, href, bookingHref, startDateTime,
            destinations, posterVideo, null, mask0, null
        )
    }

    /**
     * Besides rejecting a null item, this always names all eleven keys; a null field is written as
     * JSON null, which the writer drops unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: MasterclassFeedItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("date")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.date)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)
        writer.name("durationMinutes")
        nullableIntAdapter.toJson(writer, value_.durationMinutes)
        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("bookingHref")
        nullableStringAdapter.toJson(writer, value_.bookingHref)
        writer.name("startDateTime")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.startDateTime)
        writer.name("destinations")
        nullableListOfStringAdapter.toJson(writer, value_.destinations)
        writer.name("posterVideo")
        nullableVideoAdapter.toJson(writer, value_.posterVideo)
        writer.endObject()
    }
}
