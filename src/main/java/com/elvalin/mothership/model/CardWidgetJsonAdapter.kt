/*
 * Converts CardWidget to and from JSON objects with Moshi. Reading walks the object key by key and
 * hands each known key to a property adapter that Moshi supplies once, when the adapter is built.
 * It also records in a bit mask which keys were present. Writing emits all seven keys in a fixed
 * order. The mask then decides whether the plain constructor or a cached reflective defaults
 * constructor builds the result.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardWidget>() {
  /**
   * The key order here fixes the indices that selectName returns, and both the when branches in
   * fromJson and the mask bits depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "subtitle", "image", "link", "content", "ctaContent", "slideshow")

  /**
   * One string adapter serves title, subtitle, content and ctaContent; the last argument names the
   * field for Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(), "link")

  private val nullableSlideshowWidgetAdapter: JsonAdapter<SlideshowWidget?> =
      moshi.adapter(SlideshowWidget::class.java, emptySet(), "slideshow")

  /**
   * Holds the synthetic constructor found on the first parse that lacks a key, so later parses
   * reuse it; it is volatile so a reference stored by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<CardWidget>? = null

  override fun toJson(writer: JsonWriter, value_: CardWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)
    writer.name("link")
    nullableLinkAdapter.toJson(writer, value_.link)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("ctaContent")
    nullableStringAdapter.toJson(writer, value_.ctaContent)
    writer.name("slideshow")
    nullableSlideshowWidgetAdapter.toJson(writer, value_.slideshow)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CardWidget").append(')') }

  override fun fromJson(reader: JsonReader): CardWidget {
    var title: String? = null
    var subtitle: String? = null
    var image: Image? = null
    var link: Link? = null
    var content: String? = null
    var ctaContent: String? = null
    var slideshow: SlideshowWidget? = null
    // The mask starts with all bits set, and reading key i clears bit i, so a bit still set means
    // that property was absent and should take its default. A key that is present with a JSON null
    // still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          image = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          link = nullableLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          ctaContent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          slideshow = nullableSlideshowWidgetAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // The value 0xffffff80 means bits 0 through 6 are all cleared, that is, all seven keys
    // appeared.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CardWidget(title, subtitle, image, link, content, ctaContent, slideshow)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CardWidget> = this.constructorRef ?:
          CardWidget::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Image::class.java, Link::class.java, String::class.java, String::class.java,
          SlideshowWidget::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults. For
      // example, JSON holding only title and link leaves the mask at 0xfffffff6, so the other five
      // properties take their defaults. The trailing null fills the marker parameter.
      val result = localConstructor.newInstance(
          title,
          subtitle,
          image,
          link,
          content,
          ctaContent,
          slideshow,
          mask0,
          null
      )
      return result
    }
  }
}
