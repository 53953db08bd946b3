/*
 * Converts ProductDetailsModel to and from JSON with Moshi. Six section adapters are built once
 * from the Moshi instance. fromJson reads keys in any order into locals and records in a bitmask
 * which ones it saw. It then builds the model through the plain constructor or through a
 * reflective defaults constructor cached in constructorRef. toJson writes all six names in a fixed
 * order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductDetailsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductDetailsModel>() {
    /**
     * The order here fixes the indexes that selectName returns, so it must match the when branches
     * and bit positions in fromJson: breadcrumbs is index 0 and bit 0x01, pageSettings is index 5
     * and bit 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "breadcrumbs",
        "product",
        "featureBlock",
        "widgets",
        "siblings",
        "pageSettings",
    )

    /**
     * Each adapter is looked up once per adapter instance with no qualifier annotations; the last
     * argument names the property for Moshi's messages.
     */
    private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java),
            emptySet(), "breadcrumbs")

    private val nullableProductAdapter: JsonAdapter<Product?> =
        moshi.adapter(Product::class.java, emptySet(), "product")

    private val nullableListOfFeatureBlockItemAdapter:
            JsonAdapter<List<FeatureBlockItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeatureBlockItem::class.java),
            emptySet(), "featureBlock")

    private val nullableListOfWidgetAdapter:
            JsonAdapter<List<Widget>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java),
            emptySet(), "widgets")

    private val nullableListOfSiblingProductAdapter:
            JsonAdapter<List<SiblingProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SiblingProduct::class.java),
            emptySet(), "siblings")

    private val nullablePageSettingsAdapter:
            JsonAdapter<PageSettings?> =
        moshi.adapter(PageSettings::class.java, emptySet(), "pageSettings")

    /**
     * Stays null until the first fromJson that needs defaults; volatile so other threads see the
     * stored constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductDetailsModel>? = null

    /**
     * A capacity of 41 is the exact length of the text appended.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProductDetailsModel")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): ProductDetailsModel {
        reader.beginObject()

        // Each cleared bit marks a property that was read from the JSON
        var bits1 = -1
        var breadcrumbs: List<Link>? = null
        var product: Product? = null
        var featureBlock: List<FeatureBlockItem>? = null
        var widgets: List<Widget>? = null
        var siblings: List<SiblingProduct>? = null
        var pageSettings: PageSettings? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, and a repeated key overwrites
                    // the earlier value.
                    breadcrumbs = nullableListOfLinkAdapter.fromJson(reader)
                    bits1 = bits1 and 0x01.inv()
                }
                1 -> {
                    product = nullableProductAdapter.fromJson(reader)
                    bits1 = bits1 and 0x02.inv()
                }
                2 -> {
                    featureBlock = nullableListOfFeatureBlockItemAdapter.fromJson(reader)
                    bits1 = bits1 and 0x04.inv()
                }
                3 -> {
                    widgets = nullableListOfWidgetAdapter.fromJson(reader)
                    bits1 = bits1 and 0x08.inv()
                }
                4 -> {
                    siblings = nullableListOfSiblingProductAdapter.fromJson(reader)
                    bits1 = bits1 and 0x10.inv()

                }
                5 -> {
                    pageSettings = nullablePageSettingsAdapter.fromJson(reader)
                    bits1 = bits1 and 0x20.inv()
                }
            }
        }

        reader.endObject()

        // All six properties present: no defaults needed
        if (bits1 == -64) {
            return ProductDetailsModel(
                breadcrumbs = breadcrumbs,
                product = product,
                featureBlock = featureBlock,
                widgets = widgets,
                siblings = siblings,
                pageSettings = pageSettings

            )
        }

        // The trailing int and marker parameters select Kotlin's defaults constructor, which
        // applies the default to each property whose bit is still set in bits1.
        val localConstructor = constructorRef ?: ProductDetailsModel::class.java.getDeclaredConstructor(
            List::class.java,
            Product::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            PageSettings::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also { constructorRef = it }

        // Example: JSON with only product gives bits1 = -1 and 0x02.inv() = -3, so the other five
        // properties take their null defaults.
        return localConstructor.newInstance(
            breadcrumbs,
            product,
            featureBlock,
            widgets,
            siblings,
            pageSettings,
            bits1,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Every name is written even when its value is null; whether the null then appears depends
        // on the writer's serializeNulls setting.
        writer.name("breadcrumbs")
        nullableListOfLinkAdapter.toJson(writer, value_.breadcrumbs)

        writer.name("product")
        nullableProductAdapter.toJson(writer, value_.product)

        writer.name("featureBlock")
        nullableListOfFeatureBlockItemAdapter.toJson(writer, value_.featureBlock)

        writer.name("widgets")
        nullableListOfWidgetAdapter.toJson(writer, value_.widgets)

        writer.name("siblings")
        nullableListOfSiblingProductAdapter.toJson(writer, value_.siblings)

        writer.name("pageSettings")
        nullablePageSettingsAdapter.toJson(writer, value_.pageSettings)

        writer.endObject()
    }
}
