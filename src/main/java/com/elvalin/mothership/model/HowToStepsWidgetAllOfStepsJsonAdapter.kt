/*
 * Moshi adapter that reads and writes HowToStepsWidgetAllOfSteps JSON objects. fromJson matches
 * each key against a fixed options table. It decodes both strings through one shared String
 * adapter and the image through an Image adapter. As it goes it records in a bit mask which keys
 * appeared, and that mask then picks between a direct constructor call and the reflective defaults
 * constructor. toJson writes the three keys in a fixed order through the same adapters.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HowToStepsWidgetAllOfStepsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HowToStepsWidgetAllOfSteps>() {
  /**
   * A name's position in this table is the index selectName returns, so indexes 0, 1 and 2 must
   * stay matched to the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "image", "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<HowToStepsWidgetAllOfSteps>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("HowToStepsWidgetAllOfSteps").append(')') }

  override fun fromJson(reader: JsonReader): HowToStepsWidgetAllOfSteps {
    var title: String? = null
    var image: Image? = null
    var content: String? = null
    // The mask starts with every bit set. Bits 0, 1 and 2 are cleared when title, image or content
    // appears, even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // image
          image = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // content
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when all three bits are cleared: -1 with bits 1, 2 and 4 removed gives
    // 0xfffffff8.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HowToStepsWidgetAllOfSteps(
        title = title,
        image = image,
        content = content
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HowToStepsWidgetAllOfSteps> =
          this.constructorRef ?:
          HowToStepsWidgetAllOfSteps::class.java.getDeclaredConstructor(String::class.java,
          Image::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bits tell the synthetic constructor which parameters to replace with their
      // defaults. For example, input with only title leaves the mask at 0xfffffffe, so image and
      // content get their null defaults. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
      title,
      image,
      content,
      mask0,
      null)
    }
  }

  override fun toJson(writer: JsonWriter, value: HowToStepsWidgetAllOfSteps?) {
    if (value == null) {
      // A null top-level value is refused rather than written; only the fields inside a value may
      // be null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are emitted in the fixed order title, image, content.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value.image)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
