/*
 * Converts ProductFinderSkinToneStep to and from JSON with Moshi. fromJson matches each key
 * against a fixed name list and hands the value to a per-type adapter. A bit mask records which
 * keys were seen, and it decides between the primary constructor and a cached reflective defaults
 * constructor. toJson writes the eight properties in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductFinderSkinToneStepJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductFinderSkinToneStep>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson and the mask bits must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stepType",
      "pageSettings", "title", "category", "sku", "skinTones", "displayType",
      "backgroundImage")

  private val stepTypeAdapter: JsonAdapter<ProductFinderStep.StepType> =
      moshi.adapter(ProductFinderStep.StepType::class.java, emptySet(),
      "stepType")

  private val nullablePageSettingsAdapter: JsonAdapter<PageSettings?> =
      moshi.adapter(PageSettings::class.java, emptySet(), "pageSettings")

  /**
   * Shared by title, category and sku, which are all nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Built for the parameterized type List<ProductFinderSkinTone>, so each element is read with the
   * ProductFinderSkinTone adapter.
   */
  private val nullableListOfProductFinderSkinToneAdapter:
      JsonAdapter<List<ProductFinderSkinTone>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductFinderSkinTone::class.java), emptySet(), "skinTones")

  private val nullableDisplayTypeAdapter: JsonAdapter<ProductFinderStep.DisplayType?> =
      moshi.adapter(ProductFinderStep.DisplayType::class.java, emptySet(),
      "displayType")

  private val nullableImageAdapter: JsonAdapter<Image?> =
      moshi.adapter(Image::class.java, emptySet(), "backgroundImage")

  /**
   * Defaults constructor, found by reflection on first need and then reused; volatile so a value
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<ProductFinderSkinToneStep>? =
      null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ProductFinderSkinToneStep").append(')')
      }

  override fun fromJson(reader: JsonReader): ProductFinderSkinToneStep {
    var stepType: ProductFinderStep.StepType? = null
    var pageSettings: PageSettings? = null
    var title: String? = null
    var category: String? = null
    var sku: String? = null
    var skinTones: List<ProductFinderSkinTone>? = null
    var displayType: ProductFinderStep.DisplayType? = null
    var backgroundImage: Image? = null
    // Starts with all bits set; each key read clears its own bit, bit 0 for stepType up to bit 7
    // for backgroundImage, so a bit still set marks a property to be defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          // stepType is non-nullable, so an explicit JSON null fails here instead of falling back
          // to the default.
          mask0 = mask0 and 0xfffffffe.toInt()
          stepType = stepTypeAdapter.fromJson(reader)
          if (stepType == null) {
              throw Util.unexpectedNull("stepType", "stepType", reader)
          }
        }
      1 -> {
          pageSettings = nullablePageSettingsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      3 -> {
          category = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      4 -> {
          sku = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      5 -> {
          skinTones = nullableListOfProductFinderSkinToneAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      6 -> {
          displayType = nullableDisplayTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      7 -> {
          backgroundImage = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      -1 -> {
          // Keys not in options are skipped together with their values, so unknown fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    if (mask0 == 0xffffff00.toInt()) {
      return ProductFinderSkinToneStep(
        stepType as ProductFinderStep.StepType,
        pageSettings,
        title,
        category,
        sku,
        skinTones,
        displayType,
        backgroundImage
      )
    } else {
      // Some properties were absent: let the defaults constructor fill them in from the mask
      val localConstructor: Constructor<ProductFinderSkinToneStep> =
          this.constructorRef ?:
          ProductFinderSkinToneStep::class.java.getDeclaredConstructor(ProductFinderStep.StepType::class.java,
              PageSettings::class.java, String::class.java, String::class.java,
              String::class.java, List::class.java,
              ProductFinderStep.DisplayType::class.java, Image::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
      // Example: input with only stepType and title clears bits 0 and 2, giving 0xfffffffa; the
      // remaining set bits make the constructor use defaults for the other six properties. The
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
        stepType,
        pageSettings,
        title,
        category,
        sku,
        skinTones,
        displayType,
        backgroundImage,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductFinderSkinToneStep?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written even when a value is null; whether those null pairs appear
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("stepType")
    stepTypeAdapter.toJson(writer, value_.stepType)
    writer.name("pageSettings")
    nullablePageSettingsAdapter.toJson(writer, value_.pageSettings)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value_.sku)
    writer.name("skinTones")
    nullableListOfProductFinderSkinToneAdapter.toJson(writer, value_.skinTones)
    writer.name("displayType")
    nullableDisplayTypeAdapter.toJson(writer, value_.displayType)
    writer.name("backgroundImage")
    nullableImageAdapter.toJson(writer, value_.backgroundImage)
    writer.endObject()
  }
}
