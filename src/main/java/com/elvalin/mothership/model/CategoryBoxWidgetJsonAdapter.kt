/*
 * Reads and writes CategoryBoxWidget JSON objects by matching keys against a fixed option list and
 * passing each value to a nullable adapter taken from the Moshi instance. fromJson records which
 * keys appeared in a bitmask. It then calls the plain constructor when every key appeared, or
 * Kotlin's defaults constructor otherwise, so absent properties keep their declared defaults.
 * toJson writes all three keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryBoxWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryBoxWidget>() {
  /**
   * The index order here must match the selectName branches below: title is 0, image is 1 and link
   * is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "image", "link")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java,
      emptySet(), "link")

  @Volatile
  private var constructorRef: Constructor<CategoryBoxWidget>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CategoryBoxWidget)"

  override fun fromJson(reader: JsonReader): CategoryBoxWidget {
    var title: String? = null
    var image: Image? = null
    var link: Link? = null
    // All bits start set, and reading a key clears its own bit, so a bit still set marks a
    // property that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          image = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          link = nullableLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with bits 0 to 2 cleared, meaning all three keys were present and no
    // defaults are needed.
    return if (mask0 == 0xfffffff8.toInt()) {
      CategoryBoxWidget(
        title = title,
        image = image,
        link = link
      )
    } else {
      // For example, when only title is present the mask is 0xfffffffe, so image and link take
      // their defaults. The looked-up constructor is cached in the volatile field and reused on
      // later calls.
      val localConstructor: Constructor<CategoryBoxWidget>? = constructorRef
          ?: CategoryBoxWidget::class.java.getDeclaredConstructor(String::class.java,
          Image::class.java, Link::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor!!.newInstance(
          title,
          image,
          link,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CategoryBoxWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)
    writer.name("link")
    nullableLinkAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
