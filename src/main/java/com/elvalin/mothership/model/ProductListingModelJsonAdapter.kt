/*
 * Converts ProductListingModel to and from JSON with Moshi, handing each property to a per-type
 * adapter that is looked up once when the adapter is built. Reading walks the object's keys,
 * stores each matched value in a local and clears that property's bit in a 32-bit mask. It then
 * builds the model through the plain constructor when every key appeared, or else through Kotlin's
 * defaults constructor, found by reflection and cached, so that absent keys take their declared
 * defaults. Writing emits all 22 properties in one fixed order.
 */
package com.elvalin.mothership.model

import com.elvalin.mothership.model.ProductListingModel.ListMode
import com.elvalin.mothership.model.SurfacedFor.SurfacedForType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every nested adapter is requested from the given Moshi in the field initialisers below, so a
 * type Moshi cannot handle makes construction of this adapter fail rather than its first use.
 */
class ProductListingModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductListingModel>() {
  /**
   * Index order here is the contract for fromJson: the name at position n selects when-branch n
   * and owns mask bit 1 shl n, so inserting or reordering names needs matching changes in both
   * places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("surfacedForType",
      "description", "title", "heroImage", "heroTextColour", "heroVideo", "breadcrumbs", "links",
      "heroLinks", "heroBackgroundLink", "filters", "products", "inlineWidgets", "widgets",
      "pageSettings", "googleProductCategory", "googleShoppingCategoryId", "breadcrumbTitle",
      "listMode", "categoryCode", "filterRoot", "seoTags")

  /**
   * The only adapter used without a null fallback; fromJson rejects an explicit JSON null for this
   * key.
   */
  private val surfacedForTypeAdapter: JsonAdapter<SurfacedForType> =
      moshi.adapter(SurfacedForType::class.java, emptySet(), "surfacedForType")

  /**
   * Shared by all seven String properties; the "description" label only names the first of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableImageAdapter: JsonAdapter<Image?> =
      moshi.adapter(Image::class.java, emptySet(), "heroImage")

  private val nullableVideoAdapter: JsonAdapter<Video?> =
      moshi.adapter(Video::class.java, emptySet(), "heroVideo")

  private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(),
          "breadcrumbs")

  /**
   * Serves both links and heroLinks, which have the same element type.
   */
  private val nullableListOfAnchorAdapter: JsonAdapter<List<Anchor>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Anchor::class.java), emptySet(),
          "links")

  private val nullableLinkAdapter: JsonAdapter<Link?> =
      moshi.adapter(Link::class.java, emptySet(), "heroBackgroundLink")

  private val nullableListOfFilterAdapter: JsonAdapter<List<Filter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Filter::class.java), emptySet(),
          "filters")

  private val nullableListOfProductPreviewAdapter: JsonAdapter<List<ProductPreview>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductPreview::class.java),
          emptySet(), "products")

  private val nullableListOfInlineWidgetAdapter: JsonAdapter<List<InlineWidget>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InlineWidget::class.java),
          emptySet(), "inlineWidgets")

  private val nullableListOfWidgetAdapter: JsonAdapter<List<Widget>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), emptySet(),
          "widgets")

  private val nullablePageSettingsAdapter: JsonAdapter<PageSettings?> =
      moshi.adapter(PageSettings::class.java, emptySet(), "pageSettings")

  /**
   * Uses the boxed Integer type so that a JSON null reads as null instead of failing the way a
   * primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "googleShoppingCategoryId")

  private val nullableListModeAdapter: JsonAdapter<ListMode?> =
      moshi.adapter(ListMode::class.java, emptySet(), "listMode")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "seoTags")

  /**
   * Filled lazily on the first read that lacks some key. If two threads race, each may look the
   * constructor up once, and the later write replaces the earlier with an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ProductListingModel>? = null

  /**
   * The capacity of 41 is exactly the length of the string built here.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProductListingModel").append(')') }

  /**
   * Keys may arrive in any order. A key seen twice keeps the later value, and keys not in options
   * are skipped.
   */
  override fun fromJson(reader: JsonReader): ProductListingModel {
    var surfacedForType: SurfacedForType? = null
    var description: String? = null
    var title: String? = null
    var heroImage: Image? = null
    var heroTextColour: String? = null
    var heroVideo: Video? = null
    var breadcrumbs: List<Link>? = null
    var links: List<Anchor>? = null
    var heroLinks: List<Anchor>? = null
    var heroBackgroundLink: Link? = null
    var filters: List<Filter>? = null
    var products: List<ProductPreview>? = null
    var inlineWidgets: List<InlineWidget>? = null
    var widgets: List<Widget>? = null
    var pageSettings: PageSettings? = null
    var googleProductCategory: String? = null
    var googleShoppingCategoryId: Int? = null
    var breadcrumbTitle: String? = null
    var listMode: ListMode? = null
    var categoryCode: String? = null
    var filterRoot: String? = null
    var seoTags: List<String>? = null
    // Starts with all 32 bits set, and each key that is read clears its own bit. For example, an
    // object holding only surfacedForType and title leaves 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matching index into options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // On -1 the name is still unread, so it has to be skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails at once with the key named in the error. A missing key instead
          // leaves bit 0 set and defers to the defaults constructor.
          surfacedForType = surfacedForTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("surfacedForType", "surfacedForType", reader)
          // Bit n corresponds to options index n; title at index 2, for instance, clears with
          // 0xfffffffb.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null is kept as null and still clears the bit, so the constructor
          // default is used only when the key is absent.
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          heroImage = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          heroTextColour = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          heroVideo = nullableVideoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          breadcrumbs = nullableListOfLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          links = nullableListOfAnchorAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          heroLinks = nullableListOfAnchorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          heroBackgroundLink = nullableLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          filters = nullableListOfFilterAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          products = nullableListOfProductPreviewAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          inlineWidgets = nullableListOfInlineWidgetAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          widgets = nullableListOfWidgetAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          pageSettings = nullablePageSettingsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          googleProductCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          googleShoppingCategoryId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          breadcrumbTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          listMode = nullableListModeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          categoryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          filterRoot = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          seoTags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffc00000 has bits 0 to 21 cleared and 22 to 31 set, which is true only when all 22 keys
    // were present, even if some held null. Bits 22 and up are never touched.
    if (mask0 == 0xffc00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductListingModel(
        surfacedForType = surfacedForType as SurfacedForType,
        description = description,
        title = title,
        heroImage = heroImage,
        heroTextColour = heroTextColour,
        heroVideo = heroVideo,
        breadcrumbs = breadcrumbs,
        links = links,
        heroLinks = heroLinks,
        heroBackgroundLink = heroBackgroundLink,
        filters = filters,
        products = products,
        inlineWidgets = inlineWidgets,
        widgets = widgets,
        pageSettings = pageSettings,
        googleProductCategory = googleProductCategory,
        googleShoppingCategoryId = googleShoppingCategoryId,
        breadcrumbTitle = breadcrumbTitle,
        listMode = listMode,
        categoryCode = categoryCode,
        filterRoot = filterRoot,
        seoTags = seoTags
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default parameter values)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductListingModel> = this.constructorRef ?:
          ProductListingModel::class.java.getDeclaredConstructor(
          SurfacedForType::class.java, String::class.java, String::class.java, Image::class.java,
          String::class.java, Video::class.java, List::class.java, List::class.java, List::class.java,
          Link::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
          PageSettings::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          ListMode::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The set bits in mask0 tell the defaults constructor which arguments to replace with their
      // declared defaults. The trailing null fills the DefaultConstructorMarker slot, matching the
      // primitive int and marker types in the lookup above.
      return localConstructor.newInstance(
          surfacedForType,
          description,
          title,
          heroImage,
          heroTextColour,
          heroVideo,
          breadcrumbs,
          links,
          heroLinks,
          heroBackgroundLink,
          filters,
          products,
          inlineWidgets,
          widgets,
          pageSettings,
          googleProductCategory,
          googleShoppingCategoryId,
          breadcrumbTitle,
          listMode,
          categoryCode,
          filterRoot,
          seoTags,
          mask0,
          null
        )
    }
  }

  /**
   * A null model is refused rather than written as JSON null, and the same key order is always
   * used whatever fromJson read.
   */
  override fun toJson(writer: JsonWriter, value_: ProductListingModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null. Whether those nulls appear in the output
    // depends on the writer's serializeNulls setting.
    writer.name("surfacedForType")
    surfacedForTypeAdapter.toJson(writer, value_.surfacedForType)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("heroImage")
    nullableImageAdapter.toJson(writer, value_.heroImage)
    writer.name("heroTextColour")
    nullableStringAdapter.toJson(writer, value_.heroTextColour)
    writer.name("heroVideo")
    nullableVideoAdapter.toJson(writer, value_.heroVideo)
    writer.name("breadcrumbs")
    nullableListOfLinkAdapter.toJson(writer, value_.breadcrumbs)
    writer.name("links")
    nullableListOfAnchorAdapter.toJson(writer, value_.links)
    writer.name("heroLinks")
    nullableListOfAnchorAdapter.toJson(writer, value_.heroLinks)
    writer.name("heroBackgroundLink")
    nullableLinkAdapter.toJson(writer, value_.heroBackgroundLink)
    writer.name("filters")
    nullableListOfFilterAdapter.toJson(writer, value_.filters)
    writer.name("products")
    nullableListOfProductPreviewAdapter.toJson(writer, value_.products)
    writer.name("inlineWidgets")
    nullableListOfInlineWidgetAdapter.toJson(writer, value_.inlineWidgets)
    writer.name("widgets")
    nullableListOfWidgetAdapter.toJson(writer, value_.widgets)
    writer.name("pageSettings")
    nullablePageSettingsAdapter.toJson(writer, value_.pageSettings)
    writer.name("googleProductCategory")
    nullableStringAdapter.toJson(writer, value_.googleProductCategory)
    writer.name("googleShoppingCategoryId")
    nullableIntAdapter.toJson(writer, value_.googleShoppingCategoryId)
    writer.name("breadcrumbTitle")
    nullableStringAdapter.toJson(writer, value_.breadcrumbTitle)
    writer.name("listMode")
    nullableListModeAdapter.toJson(writer, value_.listMode)
    writer.name("categoryCode")
    nullableStringAdapter.toJson(writer, value_.categoryCode)
    writer.name("filterRoot")
    nullableStringAdapter.toJson(writer, value_.filterRoot)
    writer.name("seoTags")
    nullableListOfStringAdapter.toJson(writer, value_.seoTags)
    writer.endObject()
  }
}
