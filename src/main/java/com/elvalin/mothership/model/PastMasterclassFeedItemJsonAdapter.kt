/*
 * Converts PastMasterclassFeedItem to and from a JSON object with ten keys. fromJson reads the
 * keys in any order and records in a bit mask which ones were present. If all ten were present it
 * calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor
 * through reflection, so absent parameters take their declared defaults. That constructor is
 * looked up once and cached. toJson always writes all ten names in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class PastMasterclassFeedItemJsonAdapter(moshi: Moshi) : JsonAdapter<PastMasterclassFeedItem>() {

    /**
     * Each name's index here is both its branch in fromJson and its bit in the mask (index n
     * clears bit 1 shl n). selectName returns -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "title", "badge", "href", "image",
        "durationMinutes", "publishedDate", "createdDate", "posterVideo")

    /**
     * One String adapter is shared by id, title, badge and href.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by date, publishedDate and createdDate.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java,
        emptySet(), "date")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null can be read as a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "durationMinutes")

    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java, emptySet(), "posterVideo")

    /**
     * Volatile makes a constructor cached by one thread visible to the others. If two threads race
     * here, the only cost is a second lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PastMasterclassFeedItem>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PastMasterclassFeedItem").append(')')
    }

    override fun fromJson(reader: JsonReader): PastMasterclassFeedItem {
        var id: String? = null
        var date: OffsetDateTime? = null
        var title: String? = null
        var badge: String? = null
        var href: String? = null
        var image: Image? = null
        var durationMinutes: Int? = null
        var publishedDate: OffsetDateTime? = null
        var createdDate: OffsetDateTime? = null
        var posterVideo: Video? = null
        // All bits start set. Each key read clears its bit, and a bit that stays set tells the
        // defaults constructor to use that parameter's default. A key given as explicit JSON null
        // still clears its bit, so that parameter gets null rather than its default. A repeated
        // key is simply read again, so its last value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    date = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    durationMinutes = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    publishedDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    createdDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    posterVideo = nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Only when all ten bits are cleared does the mask equal 0x3ff.inv() (-1024). For example,
        // JSON holding only id and title leaves -1 and 0x1.inv() and 0x4.inv(), which is -6, so it
        // takes the reflective path.
        if (mask0 == 0x3ff.inv()) {
            return PastMasterclassFeedItem(id, date, title, badge, href, image, durationMinutes, publishedDate,
                createdDate, posterVideo)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The signature lists the ten JSON-bound types plus an eleventh String parameter that
            // this adapter never reads. After those come the int mask and the marker type that
            // identify the synthetic defaults constructor.
            localConstructor = PastMasterclassFeedItem::class.java.getDeclaredConstructor(String::class.java,
                OffsetDateTime::class.java, String::class.java, String::class.java, String::class.java, Image::class.java,
                Int::class.javaObjectType, OffsetDateTime::class.java, OffsetDateTime::class.java, Video::class.java,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The eleventh parameter gets null, but bit 10 of mask0 is never cleared, so it takes its
        // declared default. The trailing null fills the marker slot.
        val result = localConstructor!!.newInstance(id, date, title, badge, href, image, durationMinutes, publishedDate,
            createdDate, posterVideo, null, mask0, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PastMasterclassFeedItem?) {
        // A null root value is refused here. Callers must wrap the adapter with nullSafe() if they
        // need to write null.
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
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)
        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("durationMinutes")
        nullableIntAdapter.toJson(writer, value_.durationMinutes)
        writer.name("publishedDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.publishedDate)
        writer.name("createdDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdDate)
        writer.name("posterVideo")
        nullableVideoAdapter.toJson(writer, value_.posterVideo)
        writer.endObject()
    }
}
