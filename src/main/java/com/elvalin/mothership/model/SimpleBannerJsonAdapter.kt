/*
 * Converts SimpleBanner to and from a JSON object with six keys. fromJson matches each key by its
 * index in options, reads the value through a String or Picture adapter, and clears one mask bit
 * for each key it sees. When all six keys arrive, it calls the primary constructor. Otherwise it
 * uses Kotlin's synthetic default-argument constructor, which is cached in constructorRef. toJson
 * writes the six keys in a fixed order through the same adapters.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as ConstructorMarkers

class SimpleBannerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SimpleBanner>() {
  /**
   * The order here fixes the index that selectName returns, and the when branches and mask bits in
   * fromJson follow it: heading is 0 and backgroundImage is 5.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("heading", "description",
      "image", "textColour", "backgroundColour", "backgroundImage")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "heading")

  private val nullablePictureAdapter: JsonAdapter<Picture?> =
      moshi.adapter(Picture::class.java, emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<SimpleBanner>? = null

  /**
   * The capacity of 34 is the exact length of GeneratedJsonAdapter(SimpleBanner): 21 + 12 + 1
   * characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SimpleBanner").append(')')
  }

  override fun fromJson(reader: JsonReader): SimpleBanner {
    var heading: String? = null
    var description: String? = null
    var image: Picture? = null
    var textColour: String? = null
    var backgroundColour: String? = null
    var backgroundImage: Picture? = null
    // All bits start set, and a set bit means the property was absent and takes its default. An
    // explicit JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. Names not in options give -1 and are skipped
      // together with their values.
      when (reader.selectName(options)) {
        0 -> {
          // heading
          heading = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // description
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // image
          image = nullablePictureAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // textColour
          textColour = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // backgroundColour
          backgroundColour = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // backgroundImage
          backgroundImage = nullablePictureAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means bits 0 to 5 were all cleared, so every key was present. For example, JSON
    // with only heading and image clears bits 0 and 2 and gives 0xfffffffa, which falls through to
    // the reflective path.
    if (mask0 == 0xffffffc0.toInt()) {
      return SimpleBanner(
        heading = heading,
        description = description,
        image = image,
        textColour = textColour,
        backgroundColour = backgroundColour,
        backgroundImage = backgroundImage
      )
    }
    // The synthetic constructor takes the six values, the mask and a marker argument. It is looked
    // up once and reused by later decodes.
    val localConstructor: Constructor<SimpleBanner> = this.constructorRef ?:
        SimpleBanner::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Picture::class.java, String::class.java, String::class.java, Picture::class.java,
        Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      heading,
      description,
      image,
      textColour,
      backgroundColour,
      backgroundImage,
      mask0,
      /* DefaultConstructorMarker */ null)
  }

  /**
   * Throws on a null banner instead of writing JSON null. Whether null properties appear as keys
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SimpleBanner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heading")
    nullableStringAdapter.toJson(writer, value_.heading)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("image")
    nullablePictureAdapter.toJson(writer, value_.image)
    writer.name("textColour")
    nullableStringAdapter.toJson(writer, value_.textColour)
    writer.name("backgroundColour")
    nullableStringAdapter.toJson(writer, value_.backgroundColour)
    writer.name("backgroundImage")
    nullablePictureAdapter.toJson(writer, value_.backgroundImage)
    writer.endObject()
  }
}
