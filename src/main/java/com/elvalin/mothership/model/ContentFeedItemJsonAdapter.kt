/*
 * Converts ContentFeedItem to and from JSON by name, using nested adapters taken from the moshi
 * argument at construction. fromJson fills eight locals and records which names appeared in a bit
 * mask. It then calls either the plain constructor or a cached defaults constructor. toJson writes
 * all eight names in a fixed order.
 */
package com.elvalin.mothership.model

import uf.D_2
import uf.K_2
import uf.r_2
import uf.v_2
import uf.x_2
import wf.f_2
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class ContentFeedItemJsonAdapter : r_2<ContentFeedItem> {
  /**
   * The 37 passed to buildString is exactly the length of "GeneratedJsonAdapter(ContentFeedItem)":
   * 20 + 1 + 15 + 1.
   */
  public override fun toString(): kotlin.String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("ContentFeedItem").append(')')
  }

  /**
   * Filled on the first fromJson call that lacks some name, then reused; the volatile mark makes
   * the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ContentFeedItem>? = null
  private val options: v_2

  private val nullableStringAdapter: r_2<String?>

  private val nullableOffsetDateTimeAdapter: r_2<OffsetDateTime?>

  private val nullableImageAdapter: r_2<Image?>

  private val nullableVideoAdapter: r_2<Video?>

  public constructor(moshi: K_2) {
    // The branch numbers in fromJson follow this order, so adding or reordering a name here means
    // changing the when branches and mask bits together.
    this.options = v_2.of(
        "id",
        "date",
        "badge",
        "title",
        "image",
        "href",
        "linkDate",
        "posterVideo")
      // One String adapter serves id, badge, title and href, and one OffsetDateTime adapter serves
      // both date and linkDate.
      this.nullableStringAdapter = moshi.c(String::class.java, emptySet(), "id")
      this.nullableOffsetDateTimeAdapter = moshi.c(OffsetDateTime::class.java, emptySet(),
          "date")
      this.nullableImageAdapter = moshi.c(Image::class.java, emptySet(), "image")
      this.nullableVideoAdapter = moshi.c(Video::class.java, emptySet(), "posterVideo")
}

  public override fun fromJson(reader: x_2): ContentFeedItem {
    // Starts with all 32 bits set; each name that is read clears its own bit, from 0x1 for id up
    // to 0x80 for posterVideo.
    var _mask0 = -1
    var id: String? = null
    var date: OffsetDateTime? = null
    var badge: String? = null
    var title: String? = null
    var image: Image? = null
    var href: String? = null
    var linkDate: OffsetDateTime? = null
    var posterVideo: Video? = null
    reader.b()
    while (reader.g()) {
      when (reader.s(options)) {
        0 -> {
          // JsonAdapter(kotlin.String?): id
          id = nullableStringAdapter.fromJson(reader)
          // The bit is cleared whatever the adapter returns, so an explicit null is kept as null
          // rather than left to a default; a repeated name overwrites the earlier value.
          _mask0 = _mask0 and 0x1.inv()
        }
        1 -> {
          // JsonAdapter(java.time.OffsetDateTime?): date
          date = nullableOffsetDateTimeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x2.inv()
        }
        2 -> {
          // JsonAdapter(kotlin.String?): badge
          badge = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x4.inv()
        }
        3 -> {
          // JsonAdapter(kotlin.String?): title
          title = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x8.inv()
        }
        4 -> {
          // JsonAdapter(com.elvalin.mothership.model.Image?): image
          image = nullableImageAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x10.inv()
        }
        5 -> {
          // JsonAdapter(kotlin.String?): href
          href = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x20.inv()
        }
        6 -> {
          // JsonAdapter(java.time.OffsetDateTime?): linkDate
          linkDate = nullableOffsetDateTimeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x40.inv()
        }
        7 -> {
          // JsonAdapter(com.elvalin.mothership.model.Video?): posterVideo
          posterVideo = nullableVideoAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.u()
          // This branch touches neither the locals nor the mask, so unrecognized names never
          // change the built object.
          reader.v()
        }
      }
    }
    reader.d()
    // Example: if only id and title arrive, the mask is -1 with 0x1 and 0x8 cleared, i.e.
    // 0xFFFFFFF6, which fails this test and takes the reflective path.
    if (_mask0 == 0xffffff00.toInt()) {
      // All eight properties were read; only the remaining constructor default applies.
      return ContentFeedItem(
        id = id,
        date = date,
        badge = badge,
        title = title,
        image = image,
        href = href,
        linkDate = linkDate,
        posterVideo = posterVideo
      )
    } else {
      // Some properties were absent: let the defaults constructor fill them in by mask.
      val localConstructor: Constructor<ContentFeedItem> = this.constructorRef ?:
          ContentFeedItem::class.java.getDeclaredConstructor(String::class.java,
          OffsetDateTime::class.java, String::class.java, String::class.java, Image::class.java,
          String::class.java, OffsetDateTime::class.java, Video::class.java, String::class.java,
          Int::class.javaPrimitiveType, f_2.c).also {
          this.constructorRef = it }
      // The ninth argument is a null String whose bit 0x100 is still set in the mask; the mask and
      // a final null follow it.
      return localConstructor.newInstance(
          id,
          date,
          badge,
          title,
          image,
          href,
          linkDate,
          posterVideo,
          null,
          _mask0,
          null
      )
    }
  }

  public override fun toJson(writer: D_2, value_: ContentFeedItem?) {
    // A null value throws at once, before anything is written.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.b()
    // JsonAdapter(kotlin.String?): id
    writer.h("id")
    // Every property is written, null ones included; the ninth constructor argument has no name
    // written here.
    nullableStringAdapter.toJson(writer, value_.id)

    // JsonAdapter(java.time.OffsetDateTime?): date
    writer.h("date")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.date)

    // JsonAdapter(kotlin.String?): badge
    writer.h("badge")
    nullableStringAdapter.toJson(writer, value_.badge)

    // JsonAdapter(kotlin.String?): title
    writer.h("title")
    nullableStringAdapter.toJson(writer, value_.title)

    // JsonAdapter(com.elvalin.mothership.model.Image?): image
    writer.h("image")
    nullableImageAdapter.toJson(writer, value_.image)

    // JsonAdapter(kotlin.String?): href
    writer.h("href")
    nullableStringAdapter.toJson(writer, value_.href)

    // JsonAdapter(java.time.OffsetDateTime?): linkDate
    writer.h("linkDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.linkDate)

    // JsonAdapter(com.elvalin.mothership.model.Video?): posterVideo
    writer.h("posterVideo")
    nullableVideoAdapter.toJson(writer, value_.posterVideo)
    writer.f()
  }
}
