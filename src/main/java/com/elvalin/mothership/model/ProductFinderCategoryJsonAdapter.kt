/*
 * Converts ProductFinderCategory to and from JSON for Moshi. fromJson matches keys against a fixed
 * options table, hands each value to a nested adapter, and records in a bit mask which keys
 * appeared. toJson writes all six keys in declaration order. The nested adapters are fetched from
 * Moshi once, when the adapter is built, and every call reuses them.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductFinderCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductFinderCategory>() {
  /**
   * The index order here must match the when branches in fromJson, so title is 0 and products is
   * 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "category",
      "backgroundColor", "image", "description", "products")

  /**
   * Caches the default-argument constructor once it has been looked up. Volatile makes one
   * thread's lookup visible to other threads, and if two threads race, the lookup simply runs
   * twice.
   */
  @Volatile
  private var constructorRef: Constructor<ProductFinderCategory>? = null

  /**
   * One String adapter is shared by title, category, backgroundColor and description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  private val nullableListOfProductDetailsModelAdapter:
      JsonAdapter<List<ProductDetailsModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductDetailsModel::class.java), emptySet(),
      "products")

  public override fun toString(): String = "GeneratedJsonAdapter(ProductFinderCategory)"

  public override fun fromJson(reader: JsonReader): ProductFinderCategory {
    var title: String? = null
    var category: String? = null
    var backgroundColor: String? = null
    var image: Image? = null
    var description: String? = null
    var products: List<ProductDetailsModel>? = null
    // Starts with every bit set, and reading a key clears its bit. A bit that is still set
    // therefore marks a parameter that was absent and should take its default. A key that is
    // present with an explicit JSON null still clears its bit.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so both the name and its value have
          // to be skipped.
          reader.skipValue()
        }
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b00000001.inv()
        }
        1 -> {
          category = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b00000010.inv()
        }
        2 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b00000100.inv()
        }
        3 -> {
          image = nullableImageAdapter.fromJson(reader)
          mask = mask and 0b00001000.inv()
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b00010000.inv()
        }
        5 -> {
          products = nullableListOfProductDetailsModelAdapter.fromJson(reader)
          mask = mask and 0b00100000.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // This holds only when bits 0 to 5 are all cleared, meaning every key appeared, so the primary
    // constructor can take the values directly.
    if (mask == 0b00111111.inv()) {
      // All parameters with default values have been set.
      return ProductFinderCategory(
          title = title,
          category = category,
          backgroundColor = backgroundColor,
          image = image,
          description = description,
          products = products
      )
    }
    // For example, JSON with only title and products leaves bits 1 to 4 set, so this synthetic
    // constructor gives category, backgroundColor, image and description their defaults.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ProductFinderCategory> =
        this.constructorRef ?: ProductFinderCategory::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Image::class.java, String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask and the null marker at the end fill the extra Int and marker parameters of the
    // constructor looked up above.
    return localConstructor.newInstance(
        title,
        category,
        backgroundColor,
        image,
        description,
        products,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductFinderCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when its value is null, and the writer's own setting decides
    // whether a null is emitted.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("products")
    nullableListOfProductDetailsModelAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
