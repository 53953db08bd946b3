/*
 * Maps SkinTone to and from a JSON object with the keys type, title, model and shade. Both string
 * keys share one String adapter, model goes through the Image adapter, and shade goes through a
 * boxed Double adapter so that null is allowed. fromJson clears one mask bit for each key it sees
 * and uses the mask to pick either the direct constructor or the reflective defaults constructor,
 * which is cached after first use. toJson writes all four keys in order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SkinToneJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SkinTone>() {

  private val options: JsonReader.Options = JsonReader.Options.of("type","title",
      "model", "shade")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableImageAdapter: JsonAdapter<Image?> =
      moshi.adapter(Image::class.java, emptySet(), "model")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null becomes null instead of failing as a
   * primitive.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "shade")

  @Volatile
  private var constructorRef: Constructor<SkinTone>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SkinTone").append(')') }

  override fun fromJson(reader: JsonReader): SkinTone {
    var type: String? = null
    var title: String? = null
    var model: Image? = null
    var shade: Double? = null
    // Bits 0 to 3 stand for type, title, model and shade, and a set bit means that parameter takes
    // its default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          model = nullableImageAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          shade = nullableDoubleAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask is 0xfffffff0 when all four bits are cleared. If only title and shade are present,
    // the mask is 0xfffffff5, so type and model fall back to their defaults through the reflective
    // path.
    if (_mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SkinTone(
          type = type,
          title = title,
          model = model,
          shade = shade
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression", "USELESS_CAST")
      val localConstructor = this.constructorRef ?:
          SkinTone::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Image::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments must follow the order given to getDeclaredConstructor above: the four
      // fields, then the mask, then null for the marker.
      return localConstructor
          .newInstance(
          type, // type
          title, // title
          model, // model
          shade, // shade
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SkinTone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("model")
    nullableImageAdapter.toJson(writer, value_.model)
    writer.name("shade")
    nullableDoubleAdapter.toJson(writer, value_.shade)
    writer.endObject()
  }
}
