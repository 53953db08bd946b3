/*
 * Converts ProductFinderCategoryStep to and from JSON with Moshi. The constructor gets one
 * delegate adapter per property type from the given Moshi instance. fromJson matches each object
 * key against a fixed options table, hands the value to the matching delegate and records in a
 * bitmask which properties were present. If all seven were present, it calls the data class
 * constructor directly; otherwise it calls the defaults constructor reflectively, so missing keys
 * take their declared defaults. toJson writes every property under its key in declaration order,
 * using the same delegates as reading.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class ProductFinderCategoryStepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductFinderCategoryStep>() {
  /**
   * selectName returns a position in this list, so the order here must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stepType", "pageSettings",
      "title", "categories", "displayType", "backgroundImage", "stepKey")

  private val stepTypeAdapter: JsonAdapter<ProductFinderStep.StepType> =
      moshi.adapter(ProductFinderStep.StepType::class.java, emptySet(), "stepType")

  private val nullablePageSettingsAdapter: JsonAdapter<PageSettings?> =
      moshi.adapter(PageSettings::class.java, emptySet(), "pageSettings")

  /**
   * This adapter is shared by title and stepKey, which are both plain nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfProductFinderCategoryAdapter:
      JsonAdapter<List<ProductFinderCategory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductFinderCategory::class.java),
      emptySet(), "categories")

  private val nullableDisplayTypeAdapter: JsonAdapter<ProductFinderCategoryStep.DisplayType?> =
      moshi.adapter(ProductFinderCategoryStep.DisplayType::class.java, emptySet(), "displayType")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "backgroundImage")

  /**
   * Holds the defaults constructor after its first reflective lookup. Volatile makes a lookup done
   * on one thread visible to the others, and if two threads race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<ProductFinderCategoryStep>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProductFinderCategoryStep)"

  override fun fromJson(reader: JsonReader): ProductFinderCategoryStep {
    reader.beginObject()
    var stepType: ProductFinderStep.StepType? = null
    var pageSettings: PageSettings? = null
    var title: String? = null
    var categories: List<ProductFinderCategory>? = null
    var displayType: ProductFinderCategoryStep.DisplayType? = null
    var backgroundImage: Image? = null
    var stepKey: String? = null
    // Starts with every bit set, and reading key i clears bit i. A bit that is still set
    // afterwards means that property was absent and must take its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys that are not in options are skipped together with their values, so extra fields
          // in the payload are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for stepType raises an error, while an absent key falls back to
          // the default.
          stepType = stepTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepType",
              "stepType", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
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
          categories = nullableListOfProductFinderCategoryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          displayType = nullableDisplayTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          backgroundImage = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          stepKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has only the low seven bits cleared, which means all seven keys were seen. For
    // example, a payload holding only title leaves mask0 at 0xfffffffb, so the reflective path
    // runs and the other six properties get their defaults.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductFinderCategoryStep(
          stepType = stepType as ProductFinderStep.StepType,
          pageSettings = pageSettings,
          title = title,
          categories = categories,
          displayType = displayType,
          backgroundImage = backgroundImage,
          stepKey = stepKey
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor:
          Constructor<ProductFinderCategoryStep> = this.constructorRef ?:
          ProductFinderCategoryStep::class.java.getDeclaredConstructor(ProductFinderStep.StepType::class.java,
          PageSettings::class.java, String::class.java, List::class.java,
          ProductFinderCategoryStep.DisplayType::class.java, Image::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
          }
      // Absent properties are passed as null and replaced by their defaults. The last two
      // arguments are the presence mask and the marker slot that the defaults constructor's
      // signature requires.
      return localConstructor.newInstance(
          stepType,
          pageSettings,
          title,
          categories,
          displayType,
          backgroundImage,
          stepKey,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductFinderCategoryStep?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stepType")
    stepTypeAdapter.toJson(writer, value_.stepType)
    writer.name("pageSettings")
    nullablePageSettingsAdapter.toJson(writer, value_.pageSettings)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("categories")
    nullableListOfProductFinderCategoryAdapter.toJson(writer, value_.categories)
    writer.name("displayType")
    nullableDisplayTypeAdapter.toJson(writer, value_.displayType)
    writer.name("backgroundImage")
    nullableImageAdapter.toJson(writer, value_.backgroundImage)
    writer.name("stepKey")
    nullableStringAdapter.toJson(writer, value_.stepKey)
    writer.endObject()
  }
}
