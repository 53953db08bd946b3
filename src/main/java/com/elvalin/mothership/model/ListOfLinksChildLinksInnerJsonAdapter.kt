/*
 * Converts between JSON objects and ListOfLinksChildLinksInner using Moshi's streaming reader and
 * writer. fromJson reads keys in any order into locals and records in a bitmask which optional
 * keys appeared. It then builds the object either with the plain constructor or with a
 * reflectively found defaults constructor that receives the mask. The delegate adapters are
 * fetched once, when the adapter is built, and reused on every call.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListOfLinksChildLinksInnerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListOfLinksChildLinksInner>() {
  /**
   * The key positions here are the indexes that selectName returns below, so reordering them means
   * changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "label", "href", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<ListOfLinksChildLinksInner>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ListOfLinksChildLinksInner").append(')') }

  override fun fromJson(reader: JsonReader): ListOfLinksChildLinksInner {
    var type: String? = null
    var label: String? = null
    var href: String? = null
    var image: Image? = null
    // Every bit starts set. Bits 1 to 3 are cleared when label, href or image appear, even with an
    // explicit null, while bit 0 for the required type is never touched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for type fails here, while an absent type fails later with a
          // missing-property error.
          type = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          image = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 means all three optional bits are cleared. For input with only type and href, the
    // mask is 0xfffffffb and the reflective path runs instead.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ListOfLinksChildLinksInner(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        label = label,
        href = href,
        image = image
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ListOfLinksChildLinksInner> = this.constructorRef ?:
          ListOfLinksChildLinksInner::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Image::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in the passed mask tell the synthetic constructor which parameters take their
      // declared defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          label,
          href,
          image,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ListOfLinksChildLinksInner?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value.href)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
