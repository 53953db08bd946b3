/*
 * Converts ProductFinderStepRequest to and from a JSON object with the keys type, category, sku
 * and shade. fromJson accepts the keys in any order and marks each one it sees in a bit mask. If
 * all four keys appeared, it calls the normal constructor. If any key is missing, it calls the
 * Kotlin defaults constructor through reflection, and constructorRef keeps that constructor for
 * reuse. toJson writes the four properties back in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class ProductFinderStepRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductFinderStepRequest>() {
  /**
   * The position of a name in this list is the index selectName returns, so the order must match
   * the when branches in fromJson, from type at 0 to shade at 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "category", "sku",
      "shade")

  private val nullableTypeAdapter: JsonAdapter<ProductFinderStepRequest.Type?> =
      moshi.adapter(ProductFinderStepRequest.Type::class.java, emptySet(), "type")

  /**
   * Both category and sku use this adapter, since they have the same type and no annotations.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "category")

  /**
   * This is a boxed Double, so a JSON null for shade can be held as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "shade")

  // Cached synthetic defaults constructor, looked up reflectively.
  @Volatile
  private var constructorRef: Constructor<ProductFinderStepRequest>? = null

  /**
   * The capacity of 46 is the exact length of the result: 20 + 1 + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter").append('(').append("ProductFinderStepRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): ProductFinderStepRequest {
    var type: ProductFinderStepRequest.Type? = null
    var category: String? = null
    var sku: String? = null
    var shade: Double? = null
    // All bits start set, and each known key clears its own bit: type 1, category 2, sku 4, shade
    // 8. A key whose value is JSON null still clears its bit, so null replaces the default. A
    // repeated key only overwrites the earlier value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
	  type =
              nullableTypeAdapter.fromJson(reader)
          mask0 = mask0 and ((1).inv())
        }
        1 -> {
	  category =
              nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and ((2).inv())
        }
        2 -> {
	  sku =
              nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and ((4).inv())
        }
        3 -> {
	  shade =
              nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and ((8).inv())
        }
      }
    }
    reader.endObject()
    // Example: if only type and sku are present, clearing 1 and 4 from -1 gives 0xFFFFFFFA. Bits 2
    // and 8 stay set, so category and shade take their declared defaults.
    if (mask0 == 0xFFFFFFF0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ProductFinderStepRequest(
        type = type,
        category = category,
        sku = sku,
        shade = shade
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ProductFinderStepRequest> = this.constructorRef ?:
          ProductFinderStepRequest::class.java.getDeclaredConstructor(
            ProductFinderStepRequest.Type::class.java,
            String::class.java,
            String::class.java,
            Double::class.javaObjectType,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The last two arguments are the mask, which tells the constructor which parameters to
      // default, and null for the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
        type,
        category,
        sku,
        shade,
        mask0,
        null
      )
    }
  }

  /**
   * Every name is written, even for a null property. The writer's null handling then decides
   * whether that pair appears in the output.
   */
  override fun toJson(writer: JsonWriter, value_: ProductFinderStepRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)

    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)

    writer.name("sku")
    nullableStringAdapter.toJson(writer, value_.sku)

    writer.name("shade")
    nullableDoubleAdapter.toJson(writer, value_.shade)

    writer.endObject()
  }
}
