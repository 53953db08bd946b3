/*
 * Converts a ProductFinderResultStep to and from a JSON object with six named keys, handing each
 * value to a child adapter taken from the Moshi instance at construction. fromJson accepts the
 * keys in any order and records which ones appeared in a bit mask. It then calls either the
 * primary constructor or a reflective constructor that fills the absent fields with their declared
 * defaults. toJson writes all six keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductFinderResultStepJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductFinderResultStep>() {
  /**
   * The order of these names fixes the index that selectName returns, so it must match the
   * branches in fromJson: index 0 is stepType and index 5 is backgroundImage.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "stepType", "pageSettings", "model", "product", "siblings", "backgroundImage")

  private val stepTypeAdapter: JsonAdapter<ProductFinderStep.StepType> =
      moshi.adapter(ProductFinderStep.StepType::class.java, emptySet(), "stepType")

  private val nullablePageSettingsAdapter: JsonAdapter<PageSettings?> =
      moshi.adapter(PageSettings::class.java, emptySet(), "pageSettings")

  private val nullableSkinToneAdapter: JsonAdapter<SkinTone?> = moshi.adapter(SkinTone::class.java,
      emptySet(), "model")

  private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java,
      emptySet(), "product")

  private val nullableListOfSiblingProductAdapter: JsonAdapter<List<SiblingProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SiblingProduct::class.java),
      emptySet(), "siblings")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "backgroundImage")

  /**
   * Caches the constructor after its first reflective lookup, so later fromJson calls skip
   * getDeclaredConstructor. Volatile makes the stored reference visible to other threads that
   * share this adapter.
   */
  @Volatile
  private var constructorRef: Constructor<ProductFinderResultStep>? = null

  override fun toString(): String =
      buildString(45) { append("GeneratedJsonAdapter(ProductFinderResultStep)") }

  override fun fromJson(reader: JsonReader): ProductFinderResultStep {
    var stepType: ProductFinderStep.StepType? = null
    var pageSettings: PageSettings? = null
    var model: SkinTone? = null
    var product: Product? = null
    var siblings: List<SiblingProduct>? = null
    var backgroundImage: Image? = null
    // Bit i stays set while the key with option index i has not been seen. Starting at -1 sets all
    // 32 bits.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here is rejected with an exception instead of being stored, because
          // stepType is non-null.
          stepType = stepTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("stepType", "stepType", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null still clears the bit, so the field becomes null instead of
          // taking its default; only a missing key keeps the default. If a key repeats, the later
          // value overwrites the earlier one.
          pageSettings = nullablePageSettingsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          model = nullableSkinToneAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          product = nullableProductAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          siblings = nullableListOfSiblingProductAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          backgroundImage = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits cleared, which means every key was present. For example, if
    // only stepType and product arrive, mask0 is 0xfffffff6, so the else branch runs. Set bits 1,
    // 2, 4 and 5 then tell the constructor to use defaults for pageSettings, model, siblings and
    // backgroundImage.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ProductFinderResultStep(
          stepType = stepType as ProductFinderStep.StepType,
          pageSettings = pageSettings,
          model = model,
          product = product,
          siblings = siblings,
          backgroundImage = backgroundImage
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ProductFinderResultStep> = this.constructorRef ?:
          ProductFinderResultStep::class.java.getDeclaredConstructor(
          ProductFinderStep.StepType::class.java, PageSettings::class.java, SkinTone::class.java,
          Product::class.java, List::class.java, Image::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments must stay in the same order as the parameter types looked up above, ending
      // with the mask as the Int and null for the marker.
      return localConstructor.newInstance(stepType, pageSettings,
          model, product, siblings, backgroundImage, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductFinderResultStep?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written, including those holding null. Whether a null entry appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("stepType")
    stepTypeAdapter.toJson(writer, value_.stepType)
    writer.name("pageSettings")
    nullablePageSettingsAdapter.toJson(writer, value_.pageSettings)
    writer.name("model")
    nullableSkinToneAdapter.toJson(writer, value_.model)
    writer.name("product")
    nullableProductAdapter.toJson(writer, value_.product)
    writer.name("siblings")
    nullableListOfSiblingProductAdapter.toJson(writer, value_.siblings)
    writer.name("backgroundImage")
    nullableImageAdapter.toJson(writer, value_.backgroundImage)
    writer.endObject()
  }
}
