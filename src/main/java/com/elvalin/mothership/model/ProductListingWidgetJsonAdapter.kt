/*
 * Converts ProductListingWidget to and from a JSON object with the keys title, subtitle,
 * displayType, products and theme. Each value goes to an adapter taken from the Moshi instance at
 * construction. fromJson accepts the keys in any order and records in a bitmask which ones
 * appeared. If any key is missing, a cached reflective constructor receives that mask so the
 * absent properties take their declared defaults.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductListingWidgetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductListingWidget>() {
  /**
   * selectName returns the index of a key in this list, so the when branches in fromJson must keep
   * this order: 0 is title and 4 is theme.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "displayType", "products", "theme")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableDisplayTypeAdapter: JsonAdapter<ProductListingWidget.DisplayType?> =
      moshi.adapter(ProductListingWidget.DisplayType::class.java, emptySet(), "displayType")

  private val nullableListOfProductPreviewAdapter: JsonAdapter<List<ProductPreview>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductPreview::class.java),
      emptySet(), "products")

  private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java,
      emptySet(), "theme")

  @Volatile
  private var constructorRef: Constructor<ProductListingWidget>? = null

  override fun toJson(writer: JsonWriter, value_: ProductListingWidget?) {
    if (value_ == null) {
      // A null value is rejected rather than written; wrap this adapter with nullSafe() to emit
      // JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; the writer's serializeNulls setting
    // decides whether a null pair appears in the output.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("displayType")
    nullableDisplayTypeAdapter.toJson(writer, value_.displayType)
    writer.name("products")
    nullableListOfProductPreviewAdapter.toJson(writer, value_.products)
    writer.name("theme")
    nullableThemeAdapter.toJson(writer, value_.theme)
    writer.endObject()
  }

  /**
   * 42 is the exact length of "GeneratedJsonAdapter(ProductListingWidget)": 21 + 20 + 1
   * characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProductListingWidget").append(')') }

  override fun fromJson(reader: JsonReader): ProductListingWidget {
    var title: String? = null
    var subtitle: String? = null
    var displayType: ProductListingWidget.DisplayType? = null
    var products: List<ProductPreview>? = null
    var theme: Theme? = null
    // All bits start set, and reading a key clears its bit (title 0x1 through theme 0x10), so a
    // bit still set marks an absent key. An explicit JSON null still counts as present, and a
    // repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          displayType = nullableDisplayTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          products = nullableListOfProductPreviewAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          theme = nullableThemeAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared. With only title and theme present, the mask
    // is 0xffffffee, so bits 0x2, 0x4 and 0x8 stay set and control goes to the defaults path
    // below.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductListingWidget(
          title = title,
          subtitle = subtitle,
          displayType = displayType,
          products = products,
          theme = theme
      )
    }
    val localConstructor: Constructor<ProductListingWidget> = this.constructorRef ?:
        ProductListingWidget::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, ProductListingWidget.DisplayType::class.java,
        List::class.java, Theme::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults, and the trailing
    // null fills the marker parameter that was matched in the lookup above.
    return localConstructor.newInstance(
        title,
         subtitle,
         displayType,
         products,
         theme,
         mask0,
         null
    )
  }
}
