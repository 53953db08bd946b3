/*
 * Converts ProductCategoryPage to and from JSON objects with Moshi, handing each field to a list
 * adapter taken from the Moshi instance at construction. Reading records in an int mask which keys
 * appeared, then builds the object through the plain constructor or a reflected, cached defaults
 * constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductCategoryPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductCategoryPage>() {
  /**
   * Index order (0, 1, 2) must match the branches in fromJson and the mask bit each one clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryLinks", "hero",
      "productListings")

  private val nullableListOfCategoryLinkAdapter: JsonAdapter<List<CategoryLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryLink::class.java),
      emptySet(), "categoryLinks")

  private val nullableListOfHeroLinkAdapter: JsonAdapter<List<HeroLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HeroLink::class.java), emptySet(),
      "hero")

  private val nullableListOfProductListingAdapter: JsonAdapter<List<ProductListing>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductListing::class.java),
      emptySet(), "productListings")

  /**
   * Cached after the first reflective lookup so later partial reads skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<ProductCategoryPage>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProductCategoryPage)"

  override fun fromJson(reader: JsonReader): ProductCategoryPage {
    // Starts with every bit set; bit n is cleared once key n is read, so a bit still set marks a
    // parameter left to its default.
    var localMaskBit0 = -1
    var categoryLinks: List<CategoryLink>? = null
    var hero: List<HeroLink>? = null
    var productListings: List<ProductListing>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null still clears that
      // key's bit.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          categoryLinks = nullableListOfCategoryLinkAdapter.fromJson(reader)
          localMaskBit0 = localMaskBit0 and 1.inv()
        }
        1 -> {
          hero = nullableListOfHeroLinkAdapter.fromJson(reader)
          localMaskBit0 = localMaskBit0 and 1.shl(1).inv()
        }
        2 -> {
          productListings = nullableListOfProductListingAdapter.fromJson(reader)
          localMaskBit0 = localMaskBit0 and 1.shl(2).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, so it means all three keys appeared; with only
    // "hero" present the mask is 0xfffffffd and the reflective path runs.
    if (localMaskBit0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductCategoryPage(
          categoryLinks = categoryLinks,
          hero = hero,
          productListings = productListings
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ProductCategoryPage> = this.constructorRef ?:
        ProductCategoryPage::class.java.getDeclaredConstructor(List::class.java, List::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // The mask goes in as the int argument so parameters whose bit is still set take their
    // defaults; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        categoryLinks,
        hero,
        productListings,
        localMaskBit0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductCategoryPage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its list is null, leaving null output to the list adapter and
    // writer.
    writer.name("categoryLinks")
    nullableListOfCategoryLinkAdapter.toJson(writer, value_.categoryLinks)
    writer.name("hero")
    nullableListOfHeroLinkAdapter.toJson(writer, value_.hero)
    writer.name("productListings")
    nullableListOfProductListingAdapter.toJson(writer, value_.productListings)
    writer.endObject()
  }
}
