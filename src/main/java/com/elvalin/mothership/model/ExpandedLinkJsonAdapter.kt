/*
 * Converts ExpandedLink to and from JSON through Moshi. One nullable String adapter serves the
 * four text properties, and a separate adapter handles the nested Image. fromJson reads keys in
 * any order and clears one mask bit per key found. It uses the primary constructor only when all
 * five keys appeared, and otherwise a reflectively found defaults constructor that is cached after
 * first use. toJson writes the five keys in declaration order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpandedLinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExpandedLink>() {
  /**
   * Indexes 0 to 4 from selectName follow this order and map to mask bits 1, 2, 4, 8 and 16.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("label", "content", "title", "href", "image")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "label")

  private val nullableImageAdapter: JsonAdapter<Image?> =
    moshi.adapter(Image::class.java, emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<ExpandedLink>? = null

  override fun toString(): String =
    buildString(34) {
      append("GeneratedJsonAdapter(").append("ExpandedLink").append(')')
    }

  override fun fromJson(reader: JsonReader): ExpandedLink {
    var label: String? = null
    var content: String? = null
    var title: String? = null
    var href: String? = null
    var image: Image? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          image = nullableImageAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, so every key was present.
    if (mask == 0xffffffe0.toInt()) {
      return ExpandedLink(label, content, title, href, image)
    }
    // Missing properties: use the synthetic constructor that applies the defaults
    val localConstructor = this.constructorRef
    val constructor =
      localConstructor ?: ExpandedLink::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Image::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }
    // Bits still set mean missing keys; a body holding only href and image leaves mask =
    // 0xFFFFFFE7, so label, content and title get their defaults.
    return constructor.newInstance(
      label,
      content,
      title,
      href,
      image,
      mask,
      null,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: ExpandedLink?,
  ) {
    // Null input is rejected here; wrapping the adapter with nullSafe() makes it write a JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value_.href)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
