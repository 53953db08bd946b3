/*
 * Converts EducationHubCardWidget to and from JSON for Moshi. fromJson matches each key against
 * options by index and decodes it with the string, image or link delegate adapter. It also clears
 * a bit in mask0 to record that the property was seen. Once the object ends, the mask picks either
 * the primary constructor or a reflected synthetic constructor that fills defaults for the
 * properties never seen. toJson writes all seven keys in a fixed order through the same delegates.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EducationHubCardWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EducationHubCardWidget>() {
  /**
   * The index order here must match the when branches in fromJson, for example 0 is preTitle and 6
   * is link.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preTitle", "title",
      "cardImageMobile", "cardImageDesktop", "cardCopy", "cardCta", "link")

  /**
   * Shared by preTitle, title, cardCopy and cardCta.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "preTitle")
  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
      emptySet(), "cardImageMobile")
  private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter<Link?>(Link::class.java,
      emptySet(), "link")

  @Volatile
  private var constructorRef: Constructor<EducationHubCardWidget>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EducationHubCardWidget").append(')')
  }

  override fun fromJson(reader: JsonReader): EducationHubCardWidget {
    var preTitle: String? = null
    var title: String? = null
    var cardImageMobile: Image? = null
    var cardImageDesktop: Image? = null
    var cardCopy: String? = null
    var cardCta: String? = null
    var link: Link? = null
    // All bits start set, and bit i is cleared when the key at options index i is read. For
    // example, reading only title (bit 1) leaves 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and clearing the same bit again changes
        // nothing.
        0 -> {
          preTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cardImageMobile = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          cardImageDesktop = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cardCopy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          cardCta = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          link = nullableLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // mask0 equals 0xffffff80 only when all seven low bits were cleared, meaning every key
    // appeared at least once.
    reader.endObject()
    // All fields present: call the primary constructor, otherwise let the synthetic one apply defaults.
    return if (mask0 == 0xffffff80.toInt()) {
      EducationHubCardWidget(
        preTitle = preTitle,
        title = title,
        cardImageMobile = cardImageMobile,
        cardImageDesktop = cardImageDesktop,
        cardCopy = cardCopy,
        cardCta = cardCta,
        link = link,
      )
    } else {
      // The synthetic constructor takes the seven values, then the mask, whose set bits select
      // defaults, then a marker argument passed as null.
      val localConstructor = constructorRef
          ?: EducationHubCardWidget::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Image::class.java, Image::class.java, String::class.java,
          String::class.java, Link::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
        preTitle,
        title,
        cardImageMobile,
        cardImageDesktop,
        cardCopy,
        cardCta,
        link,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EducationHubCardWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null, so how a null is emitted is left to the
    // delegate adapters and the writer.
    writer.beginObject()
    writer.name("preTitle")
    nullableStringAdapter.toJson(writer, value_.preTitle)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("cardImageMobile")
    nullableImageAdapter.toJson(writer, value_.cardImageMobile)
    writer.name("cardImageDesktop")
    nullableImageAdapter.toJson(writer, value_.cardImageDesktop)
    writer.name("cardCopy")
    nullableStringAdapter.toJson(writer, value_.cardCopy)
    writer.name("cardCta")
    nullableStringAdapter.toJson(writer, value_.cardCta)
    writer.name("link")
    nullableLinkAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
