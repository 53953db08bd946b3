/*
 * Converts ProductFinder to and from a JSON object with twelve optional keys, including a list of
 * steps and two page-settings objects. Adapters are fetched from Moshi once, at construction, and
 * some are shared by fields of the same type. fromJson collects values into locals and clears one
 * mask bit per key it reads. If all twelve keys arrived it builds the object directly; otherwise
 * it goes through a cached reflective constructor that applies defaults for the keys that were
 * missing.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ProductFinderJsonAdapter(moshi: Moshi) : JsonAdapter<ProductFinder>() {
    /**
     * The index of each name is the value matched in the when of fromJson and the bit it clears;
     * steps is index 8 and link is index 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "slug", "subTitle", "homeImage", "resultPageImage",
        "descriptionTitle", "descriptionContent", "descriptionHashTag",
        "steps", "homePageSettings", "stepPageSettings", "link"
    )

    /**
     * This single String adapter handles all six text fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "homeImage")
    /**
     * The element type is built with Types.newParameterizedType so the list adapter reads each
     * element through whatever adapter this Moshi instance supplies for ProductFinderStep; a
     * failure there propagates out of fromJson.
     */
    private val nullableListOfProductFinderStepAdapter = moshi.adapter<List<ProductFinderStep>?>(
        Types.newParameterizedType(List::class.java, ProductFinderStep::class.java), emptySet(), "steps"
    )
    /**
     * homePageSettings and stepPageSettings share this adapter, just as homeImage and
     * resultPageImage share the Image adapter.
     */
    private val nullablePageSettingsAdapter: JsonAdapter<PageSettings?> = moshi.adapter(PageSettings::class.java, emptySet(), "homePageSettings")
    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(), "link")

    /**
     * Looked up on first use when a key was missing, then reused by later calls on this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<ProductFinder>? = null

    override fun toJson(writer: JsonWriter, value_: ProductFinder?) {
        // A null value throws instead of producing JSON null; nullSafe() is the way to allow null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title"); nullableStringAdapter.toJson(writer, value_.title)
        writer.name("slug"); nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("subTitle"); nullableStringAdapter.toJson(writer, value_.subTitle)
        writer.name("homeImage"); nullableImageAdapter.toJson(writer, value_.homeImage)
        writer.name("resultPageImage"); nullableImageAdapter.toJson(writer, value_.resultPageImage)
        writer.name("descriptionTitle"); nullableStringAdapter.toJson(writer, value_.descriptionTitle)
        writer.name("descriptionContent"); nullableStringAdapter.toJson(writer, value_.descriptionContent)
        writer.name("descriptionHashTag"); nullableStringAdapter.toJson(writer, value_.descriptionHashTag)
        // The list goes out as a JSON array, or as null when steps is null.
        writer.name("steps"); nullableListOfProductFinderStepAdapter.toJson(writer, value_.steps)
        writer.name("homePageSettings"); nullablePageSettingsAdapter.toJson(writer, value_.homePageSettings)
        writer.name("stepPageSettings"); nullablePageSettingsAdapter.toJson(writer, value_.stepPageSettings)
        writer.name("link"); nullableLinkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter").append("(ProductFinder)") }

    override fun fromJson(reader: JsonReader): ProductFinder {
        reader.beginObject()
        var title: String? = null
        var slug: String? = null
        var subTitle: String? = null
        var homeImage: Image? = null
        var resultPageImage: Image? = null
        var descriptionTitle: String? = null
        var descriptionContent: String? = null
        var descriptionHashTag: String? = null
        var steps: List<ProductFinderStep>? = null
        var homePageSettings: PageSettings? = null
        var stepPageSettings: PageSettings? = null
        var link: Link? = null
        // Each field read clears its bit; bits still set make the constructor use that field's default
        var mask0 = -1

        while (reader.hasNext()) {
            // Unknown keys (index -1) are skipped with their values, so extra fields in the input
            // are ignored rather than rejected.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { title = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFE.toInt() }
                1 -> { slug = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFD.toInt() }
                2 -> { subTitle = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFB.toInt() }
                3 -> { homeImage = nullableImageAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFF7.toInt() }
                4 -> { resultPageImage = nullableImageAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFEF.toInt() }
                5 -> { descriptionTitle = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFDF.toInt() }
                6 -> { descriptionContent = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFBF.toInt() }
                7 -> { descriptionHashTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFF7F.toInt() }
                8 -> { steps = nullableListOfProductFinderStepAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFEFF.toInt() }
                9 -> { homePageSettings = nullablePageSettingsAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFDFF.toInt() }
                10 -> { stepPageSettings = nullablePageSettingsAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFBFF.toInt() }
                11 -> { link = nullableLinkAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFF7FF.toInt() }
            }
        }
        reader.endObject()

        // 0xFFFFF000 is -1 with its low twelve bits cleared, which is exactly the state reached
        // when every key, from title at bit 0 to link at bit 11, was read.
        if (mask0 == 0xFFFFF000.toInt()) {
            return ProductFinder(title, slug, subTitle, homeImage, resultPageImage, descriptionTitle, descriptionContent, descriptionHashTag, steps, homePageSettings, stepPageSettings, link)
        }

        var localConstructor = constructorRef
        if (localConstructor == null) {
            // List::class.java matches the steps parameter because generic types are erased at run
            // time; the trailing Int and marker select the constructor that honours defaults.
            localConstructor = ProductFinder::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Image::class.java,
                Image::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, PageSettings::class.java, PageSettings::class.java, Link::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        // For example, a body with only steps leaves every bit from 0 to 11 set except bit 8, so
        // every property other than steps falls back to its default.
        return localConstructor.newInstance(title, slug, subTitle, homeImage, resultPageImage, descriptionTitle, descriptionContent, descriptionHashTag, steps, homePageSettings, stepPageSettings, link, mask0, null)
    }
}
