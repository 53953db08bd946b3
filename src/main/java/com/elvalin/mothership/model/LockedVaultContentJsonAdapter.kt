/*
 * Reads and writes LockedVaultContent as a JSON object whose five keys are all optional. fromJson
 * walks the object once, storing each recognised value and clearing that key's bit in a mask, and
 * skips unknown keys along with their values. After endObject it compares the mask with the
 * all-present value to choose between the ordinary constructor and a cached reflective defaults
 * constructor. toJson emits every key in declaration order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LockedVaultContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LockedVaultContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cta", "title", "preTitle",
      "headingColour", "link")

  /**
   * One nullable string adapter serves cta, title, preTitle and headingColour alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cta")

  private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(),
      "link")

  @Volatile
  private var constructorRef: Constructor<LockedVaultContent>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LockedVaultContent").append(')') }

  override fun fromJson(reader: JsonReader): LockedVaultContent {
    var cta: String? = null
    var title: String? = null
    var preTitle: String? = null
    var headingColour: String? = null
    var link: Link? = null
    // Bit n stands for the nth constructor parameter, from cta as bit 0 to link as bit 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cta = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          preTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          headingColour = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          link = nullableLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName runs before skipValue so that the reader moves past both the unmatched key
          // and its whole value, nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"x","link":null} leaves the mask at 0xffffffed rather than 0xffffffe0,
    // so cta, preTitle and headingColour fall back to their defaults through the reflective
    // branch.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LockedVaultContent(
        cta = cta,
        title = title,
        preTitle = preTitle,
        headingColour = headingColour,
        link = link
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LockedVaultContent> = this.constructorRef ?:
          LockedVaultContent::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Link::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The reflective call passes the mask and a null marker after the five values, matching the
      // parameter list looked up above.
      return localConstructor.newInstance(
          cta,
          title,
          preTitle,
          headingColour,
          link,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LockedVaultContent?) {
    // A null value is rejected here rather than written; wrapping the adapter with nullSafe allows
    // it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cta")
    nullableStringAdapter.toJson(writer, value.cta)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("preTitle")
    nullableStringAdapter.toJson(writer, value.preTitle)
    writer.name("headingColour")
    nullableStringAdapter.toJson(writer, value.headingColour)
    writer.name("link")
    nullableLinkAdapter.toJson(writer, value.link)
    writer.endObject()
  }
}
