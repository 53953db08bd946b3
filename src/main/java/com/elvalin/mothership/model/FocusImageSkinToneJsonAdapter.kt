/*
 * Converts FocusImageSkinTone to and from JSON objects keyed focusImageType, shade and image,
 * passing each value to the adapter Moshi supplies for its type. fromJson accepts keys in any
 * order, records in a bit mask which ones appeared, and then calls either the plain constructor or
 * the default-argument constructor, which it finds by reflection once and caches in
 * constructorRef. toJson writes all three keys in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor

import com.elvalin.mothership.model.FocusImage.FocusImageType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FocusImageSkinToneJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FocusImageSkinTone>() {
  /**
   * selectName returns a key's index here, so 0, 1 and 2 pick the when branches below and any
   * other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("focusImageType", "shade", "image")

  private val focusImageTypeAdapter: JsonAdapter<FocusImageType> =
      moshi.adapter(FocusImageType::class.java, emptySet(), "focusImageType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "shade")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<FocusImageSkinTone>? = null

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("FocusImageSkinTone").append(')')
  }

  override fun fromJson(reader: JsonReader): FocusImageSkinTone {
    var focusImageType: FocusImageType? = null
    var shade: String? = null
    var image: Image? = null
    // Starts with every bit set, and each key read clears its own bit, so a bit still set among
    // the low three means that parameter keeps its default; a repeated key just overwrites the
    // earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // focusImageType
          focusImageType = focusImageTypeAdapter.fromJson(reader)
          // An explicit JSON null for the type is rejected here, whereas a missing key falls back
          // to SKIN_TONES.
          if (focusImageType == null) {
            throw Util.unexpectedNull("focusImageType", "focusImageType", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // shade
          shade = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // image
          image = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is -1 with the low three bits cleared, so it matches only when all three keys appeared.
    // Example: with only shade present the mask is 0xfffffffd, bits 0 and 2 stay set, and the
    // object gets type SKIN_TONES and a null image.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FocusImageSkinTone(
          focusImageType = focusImageType as FocusImageType,
          shade = shade,
          image = image
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<FocusImageSkinTone> = this.constructorRef ?:
          FocusImageSkinTone::class.java.getDeclaredConstructor(FocusImageType::class.java,
          String::class.java, Image::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          focusImageType, // $focusImageType_param
          shade, // $shade_param
          image, // $image_param
          mask0, // $mask_param
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FocusImageSkinTone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("focusImageType")
    focusImageTypeAdapter.toJson(writer, value_.focusImageType)
    writer.name("shade")
    nullableStringAdapter.toJson(writer, value_.shade)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
