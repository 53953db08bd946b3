/*
 * Converts StoreEventFeedItem to and from a JSON object with eleven keys, each read and written
 * through a Moshi adapter for its type, and every field is nullable. Reading walks the object's
 * keys against a fixed options table, stores each value in a local and clears that key's bit in an
 * int mask. After the object ends, a mask with all eleven bits cleared means every key was
 * present, and the plain constructor is called. Otherwise the Kotlin default-arguments constructor
 * is found by reflection, cached in constructorRef, and given the mask so that absent keys take
 * their defaults. Writing emits all eleven keys in the same order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * JSON adapter for StoreEventFeedItem.
 */
internal class StoreEventFeedItemJsonAdapter(moshi: Moshi) : JsonAdapter<StoreEventFeedItem>() {
  /**
   * Key order fixes the index that selectName returns: id is 0 through posterVideo at 10. The when
   * branches and mask bits in fromJson use the same numbering, so inserting a key means
   * renumbering both.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "id",
          "date",
          "badge",
          "image",
          "title",
          "location",
          "durationMinutes",
          "href",
          "bookingHref",
          "eventDate",
          "posterVideo",
      )

  /**
   * One adapter serves all six String keys: id, badge, title, location, href and bookingHref.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "id")

  /**
   * Serves both date and eventDate, so the Moshi instance passed in must be able to supply an
   * OffsetDateTime adapter when this adapter is built.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "date")

  private val nullableImageAdapter: JsonAdapter<Image?> =
      moshi.adapter<Image?>(Image::class.java, emptySet(), "image")

  /**
   * Uses the boxed Integer type, so a JSON null or an absent durationMinutes stays null instead of
   * becoming 0.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "durationMinutes")

  private val nullableVideoAdapter: JsonAdapter<Video?> =
      moshi.adapter<Video?>(Video::class.java, emptySet(), "posterVideo")

  /**
   * Filled on the first partial read and reused afterwards; volatile so a constructor stored by
   * one thread is visible to others, while two racing threads may each look it up.
   */
  @Volatile private var constructorRef: Constructor<StoreEventFeedItem>? = null

  override fun toString(): String =
      buildString(40) { append("GeneratedJsonAdapter(").append("StoreEventFeedItem").append(')') }

  override fun fromJson(reader: JsonReader): StoreEventFeedItem {
    reader.beginObject()

    var id: String? = null
    var date: OffsetDateTime? = null
    var badge: String? = null
    var image: Image? = null
    var title: String? = null
    var location: String? = null
    var durationMinutes: Int? = null
    var href: String? = null
    var bookingHref: String? = null
    var eventDate: OffsetDateTime? = null
    var posterVideo: Video? = null
    // Starts with all 32 bits set, and each recognised key clears its own bit (id bit 0 up to
    // posterVideo bit 10). Any of the low eleven bits still set marks a key that never appeared.
    var mask = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names outside the options table return -1, and both the name and its whole value are
          // dropped so reading continues at the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so a null in the input overrides the
          // default while a missing key keeps it; a repeated key overwrites the earlier value.
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFFE.toInt()
        }
        1 -> {
          date = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFFD.toInt()
        }
        2 -> {
          badge = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFFB.toInt()
        }
        3 -> {
          image = nullableImageAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFF7.toInt()
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFEF.toInt()
        }
        5 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFDF.toInt()
        }
        6 -> {
          durationMinutes = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFBF.toInt()
        }
        7 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFF7F.toInt()
        }
        8 -> {
          bookingHref = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFEFF.toInt()
        }
        9 -> {
          eventDate = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask = mask and 0xFFFFFDFF.toInt()
        }
        10 -> {
          posterVideo = nullableVideoAdapter.fromJson(reader)
          mask = mask and 0xFFFFFBFF.toInt()
        }
      }
    }

    reader.endObject()

    // 0xFFFFF800 is -1 with the low eleven bits cleared, meaning every key was seen. Example:
    // input with only id and title clears bits 0 and 4, giving 0xFFFFFFEE, so the reflective
    // branch runs.
    if (mask == 0xFFFFF800.toInt()) {
      return StoreEventFeedItem(
          id,
          date,
          badge,
          image,
          title,
          location,
          durationMinutes,
          href,
          bookingHref,
          eventDate,
          posterVideo,
      )
    } else {
      // The lookup uses the default-arguments constructor signature, which ends in an int mask and
      // a marker parameter; the result is stored in constructorRef so reflection runs once per
      // adapter in the normal case.
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          constructorRef
              ?: StoreEventFeedItem::class.java
                  .getDeclaredConstructor(
                      String::class.java,
                      OffsetDateTime::class.java,
                      String::class.java,
                      Image::class.java,
                      String::class.java,
                      String::class.java,
                      Int::class.javaObjectType,
                      String::class.java,
                      String::class.java,
                      OffsetDateTime::class.java,
                      Video::class.java,
                      String::class.java,
                      Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER,
                  )
                  .also { constructorRef = it }

      // Each set bit in the mask tells the Kotlin default-arguments constructor to substitute that
      // parameter's default and ignore the value passed; the final null fills the marker slot.
      return localConstructor.newInstance(
          id,
          date,
          badge,
          image,
          title,
          location,
          durationMinutes,
          href,
          bookingHref,
          eventDate,
          posterVideo,
          null,
          mask,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StoreEventFeedItem?) {
    // A null item cannot be written directly; callers must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written in options order, even when its value is null; whether a null reaches
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("date")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.date)

    writer.name("badge")
    nullableStringAdapter.toJson(writer, value_.badge)

    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)

    writer.name("durationMinutes")
    nullableIntAdapter.toJson(writer, value_.durationMinutes)

    writer.name("href")
    nullableStringAdapter.toJson(writer, value_.href)

    writer.name("bookingHref")
    nullableStringAdapter.toJson(writer, value_.bookingHref)

    writer.name("eventDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.eventDate)

    writer.name("posterVideo")
    nullableVideoAdapter.toJson(writer, value_.posterVideo)

    writer.endObject()
  }
}
