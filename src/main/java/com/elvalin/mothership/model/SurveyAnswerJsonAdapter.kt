/*
 * Reads and writes SurveyAnswer as a JSON object with the keys value, title, description and
 * image. fromJson collects values into locals and marks the keys it saw in a bit mask. If all four
 * appeared, it calls the constructor directly. Otherwise it uses Kotlin's default-argument
 * constructor, found by reflection and cached, so absent keys get their defaults. toJson writes
 * all four keys in order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyAnswer>() {
  /**
   * Indices 0 to 3 must match the when branches and bits 0 to 3 of mask0.
   */
  private val options: Options = Options.of("value", "title", "description", "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<SurveyAnswer>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SurveyAnswer)"

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): SurveyAnswer {
    var local_value: String? = null
    var local_title: String? = null
    var local_description: String? = null
    var local_image: Image? = null
    // -1 sets every bit, and each key clears one of bits 0 to 3. A key sent as null still clears
    // its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          local_value = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          local_title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          local_description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          local_image = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with bits 0 to 3 cleared, meaning all four keys were read.
    if (mask0 == 0xfffffff0.toInt()) {
      return SurveyAnswer(
          value = local_value,
          title = local_title,
          description = local_description,
          image = local_image
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val local_constructorRef: Constructor<SurveyAnswer> = this.constructorRef
          ?: SurveyAnswer::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              Image::class.java,
              Int::class.javaPrimitiveType!!,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
            this.constructorRef = it
          }
      // For example, {"value":"a"} leaves mask0 at 0xfffffffe, so title, description and image
      // take their declared defaults. The trailing null fills the marker parameter.
      val result: SurveyAnswer = local_constructorRef.newInstance(local_value,
          local_title, local_description, local_image, mask0, null)

      return result
    }
  }

  /**
   * A null property still gets a name call, but JsonWriter drops the pair unless serializeNulls is
   * on.
   */
  override fun toJson(writer: JsonWriter, value_: SurveyAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)

    writer.endObject()
  }
}
