/*
 * Converts ProductListing to and from JSON. fromJson requires title, slug and products: it rejects
 * a JSON null for them at once and a missing key after the object ends. Its mask tracks only the
 * three defaulted fields. The object is built directly when all three appeared, otherwise through
 * a cached synthetic defaults constructor. toJson writes all six fields in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ProductListingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductListing>() {
  /**
   * Positions match the when branches in fromJson: 0-1 are title and slug, 2-4 the defaulted
   * fields, 5 products.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "slug", "category",
      "breadcrumbs", "filterRoot", "products")

  /**
   * Used for title and slug; a null result from it is turned into an unexpectedNull error in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "category")

  private val nullableCategoryBreadcrumbAdapter: JsonAdapter<CategoryBreadcrumb?> =
      moshi.adapter(CategoryBreadcrumb::class.java, emptySet(), "breadcrumbs")

  private val listOfProductPreviewAdapter: JsonAdapter<List<ProductPreview>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductPreview::class.java),
      emptySet(), "products")

  @Volatile
  private var constructorRef: Constructor<ProductListing>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProductListing").append(')') }

  override fun fromJson(reader: JsonReader): ProductListing {
    var title: String? = null
    var slug: String? = null
    var category: String? = null
    var breadcrumbs: CategoryBreadcrumb? = null
    var filterRoot: String? = null
    var products: List<ProductPreview>? = null
    // Only bits 2, 3 and 4 (category, breadcrumbs, filterRoot) are ever cleared; the required
    // fields leave their bits set, since their parameters have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here at once, unlike an absent key, which is checked after
          // endObject.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
              reader)
        }
        2 -> {
          category = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          breadcrumbs = nullableCategoryBreadcrumbAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          filterRoot = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          products = listOfProductPreviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "products", "products", reader)
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2-4 cleared, so this holds only when category, breadcrumbs and
    // filterRoot all appeared, even if as null.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with default values were present
      if (title == null) {
        // The required fields are still checked here, because the mask does not track them.
        throw Util.missingProperty("title", "title", reader)
      }

      if (slug == null) {
        throw Util.missingProperty("slug", "slug", reader)
      }

      if (products == null) {
        throw Util.missingProperty("products", "products", reader)
      }

      return ProductListing(
        title = title,
        slug = slug,
        category = category,
        breadcrumbs = breadcrumbs,
        filterRoot = filterRoot,
        products = products
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ProductListing> = this.constructorRef ?:
          ProductListing::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, CategoryBreadcrumb::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The parameter list is the constructor's own with an Int mask and the marker
              // appended; any mismatch makes the lookup throw NoSuchMethodException.
              this.constructorRef = it }
      // Example: with title, slug, products and category present, mask0 is 0xfffffffb; bits 3 and
      // 4 stay set, so breadcrumbs and filterRoot default to null. The set bits for the required
      // fields are ignored, as those parameters have no defaults.
      return localConstructor.newInstance(
          title ?: throw (Util.missingProperty("title", "title", reader)),
          slug ?: throw (Util.missingProperty("slug", "slug", reader)),
          category,
          breadcrumbs, 
          filterRoot, 
          products ?: throw (Util.missingProperty("products", "products", reader)), 
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductListing?) {
    if (value_ == null) {
      // Null is rejected here; nullSafe() wraps this adapter so it emits JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("breadcrumbs")
    nullableCategoryBreadcrumbAdapter.toJson(writer, value_.breadcrumbs)
    writer.name("filterRoot")
    nullableStringAdapter.toJson(writer, value_.filterRoot)
    writer.name("products")
    listOfProductPreviewAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
