/*
 * Converts ProductLaunchFeedItem to and from a JSON object with eight keys, from id to
 * posterVideo. fromJson accepts the keys in any order, skips unknown ones and clears one bit of
 * mask0 for each key it reads. If all eight keys were read, it calls the constructor directly.
 * Otherwise it calls the Kotlin defaults constructor, which is looked up once by reflection and
 * kept in constructorRef. toJson writes the same eight keys in a fixed order and never writes
 * type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import kotlin.jvm.internal.DefaultConstructorMarker

internal class ProductLaunchFeedItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductLaunchFeedItem>() {
  /**
   * The position of a name in this list is the index selectName returns. It must stay aligned with
   * the when branches and the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "date",
      "title",
      "badge",
      "href",
      "image",
      "launchDate",
      "posterVideo",
  )

  /**
   * This adapter is reused for id, title, badge and href, and the OffsetDateTime adapter below
   * serves both date and launchDate. All four adapters are requested here at construction, so the
   * Moshi instance passed in must be able to supply each of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

  private val nullableImageAdapter: JsonAdapter<Image?> =
      moshi.adapter(Image::class.java, emptySet(), "image")

  private val nullableVideoAdapter: JsonAdapter<Video?> =
      moshi.adapter(Video::class.java, emptySet(), "posterVideo")

  // Cached synthetic defaults constructor, looked up reflectively.
  @Volatile
  private var constructorRef: Constructor<ProductLaunchFeedItem>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter").append('(').append("ProductLaunchFeedItem").append(')')
    }

  override fun fromJson(reader: JsonReader): ProductLaunchFeedItem {
    var id: String? = null
    var date: OffsetDateTime? = null
    var title: String? = null
    var badge: String? = null
    var href: String? = null
    var image: Image? = null
    var launchDate: OffsetDateTime? = null
    var posterVideo: Video? = null
    // Bit n is cleared when option n is read, from 0x1 for id to 0x80 for posterVideo. Bit 0x100
    // belongs to the type parameter, and no key ever clears it.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
	  id =
              nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and ((1).inv())
        }
        1 -> {
	  date =
              nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and ((2).inv())
        }
        2 -> {
	  title =
              nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and ((4).inv())
        }
        3 -> {
	  badge =
              nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and ((8).inv())
        }
        4 -> {
	  href =
              nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and ((0x10).inv())
        }
        5 -> {
	  image =
              nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and ((0x20).inv())
        }
        6 -> {
	  launchDate =
              nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and ((0x40).inv())
        }
        7 -> {
	  posterVideo =
              nullableVideoAdapter.fromJson(reader)
          mask0 = mask0 and ((0x80).inv())
        }
      }
    }
    reader.endObject()
    // Only the presence of all eight keys yields 0xFFFFFF00. Example: a body with just id and
    // title leaves 0xFFFFFFFA, so the other six properties fall back to null.
    if (mask0 == 0xFFFFFF00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ProductLaunchFeedItem(
        id = id,
        date = date,
        title = title,
        badge = badge,
        href = href,
        image = image,
        launchDate = launchDate,
        posterVideo = posterVideo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ProductLaunchFeedItem> = this.constructorRef ?:
          ProductLaunchFeedItem::class.java.getDeclaredConstructor(
            String::class.java,
            OffsetDateTime::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Image::class.java,
            OffsetDateTime::class.java,
            Video::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The ninth argument is null for type, and its mask bit is still set, so type always takes
      // FeedItem.Type.PRODUCT_LAUNCH.value. The direct constructor call above also leaves type to
      // its default.
      return localConstructor.newInstance(
        id,
        date,
        title,
        badge,
        href,
        image,
        launchDate,
        posterVideo,
        null,
        mask0,
        null
      )
    }
  }

  /**
   * The type property is not written here, so reading this output back gives type its default
   * value rather than a value from JSON.
   */
  override fun toJson(writer: JsonWriter, value_: ProductLaunchFeedItem?) {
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

    writer.name("launchDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.launchDate)

    writer.name("posterVideo")
    nullableVideoAdapter.toJson(writer, value_.posterVideo)

    writer.endObject()
  }
}
