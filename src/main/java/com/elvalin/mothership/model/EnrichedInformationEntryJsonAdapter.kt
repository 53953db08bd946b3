/*
 * Converts EnrichedInformationEntry objects to and from JSON objects with the keys title, details
 * and image. The constructor fetches the delegate adapters from the given Moshi once. fromJson
 * sends each recognised key to one of those adapters and clears a bit in a mask for each key it
 * sees. When every key was present it calls the plain constructor; otherwise it calls Kotlin's
 * defaults constructor through reflection, so absent properties get their declared defaults.
 * toJson writes the same three keys in the same order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EnrichedInformationEntryJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnrichedInformationEntry>() {
  /**
   * selectName returns the index in this list (0, 1, 2), and both the branch numbers and the mask
   * bits in fromJson follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "details", "image")

  /**
   * One nullable String adapter serves both title and details; the last argument is only the field
   * name Moshi uses in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  private val nullableImageAdapter: JsonAdapter<Image?> =
      moshi.adapter<Image?>(Image::class.java, emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<EnrichedInformationEntry>? = null

  /**
   * Capacity 46 is exactly 21 + 24 + 1 characters of the three appended parts.
   */
  override fun toString(): String =
      buildString(46) {
        append("GeneratedJsonAdapter(").append("EnrichedInformationEntry").append(')')
      }

  override fun fromJson(reader: JsonReader): EnrichedInformationEntry {
    var title: String? = null
    var details: String? = null
    var image: Image? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          details = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          image = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // Names not in options give -1; both the name and its whole value are skipped, so
          // unknown keys never fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared; for example {"title":"a"} leaves 0xfffffffe,
    // so the reflective path runs and details and image take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      return EnrichedInformationEntry(
          title = title,
          details = details,
          image = image,
      )
    } else {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Parameters are the three properties, then the mask, in which a set bit means use that
        // parameter's default, then a marker slot that is passed as null.
        localConstructor =
            EnrichedInformationEntry::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Image::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      return localConstructor.newInstance(title, details, image, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: EnrichedInformationEntry?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value.details)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
