/*
 * Converts BlogPost to and from a JSON object with twelve keys, passing each value to a nullable
 * adapter taken from the Moshi instance once, at construction. fromJson accepts keys in any order,
 * skips unknown ones and clears one bit of mask0 for each recognized key. The mask then decides
 * whether the plain constructor or the Kotlin defaults constructor builds the result; the latter
 * is looked up by reflection on first need and kept in constructorRef. toJson writes all twelve
 * keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class BlogPostJsonAdapter(moshi: Moshi) : JsonAdapter<BlogPost>() {
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("BlogPost")
        append(')')
    }

    /**
     * selectName returns a key's position in this list. The indexes 0 to 11 in fromJson and bits 0
     * to 11 of mask0 both follow this order, so reordering the keys means changing all three
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "slug", "author",
        "shortDescription", "featuredImage", "publishedDate", "lastEditedDate", "widgets", "category",
        "categories", "breadcrumbs", "pageSettings")

    /**
     * Shared by the five String properties. The "title" argument is the field name Moshi uses in
     * its error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    private val nullableBlogAuthorAdapter: JsonAdapter<BlogAuthor?> =
        moshi.adapter<BlogAuthor?>(BlogAuthor::class.java, emptySet(), "author")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter<Image?>(Image::class.java, emptySet(), "featuredImage")

    private val nullableListOfWidgetAdapter: JsonAdapter<List<Widget>?> =
        moshi.adapter<List<Widget>?>(Types.newParameterizedType(List::class.java, Widget::class.java),
        emptySet(), "widgets")

    private val nullableBlogCategoryAdapter: JsonAdapter<BlogCategory?> =
        moshi.adapter<BlogCategory?>(BlogCategory::class.java, emptySet(), "category")

    /**
     * Used for both categories and breadcrumbs, since they share the element type
     * List<BlogCategory>.
     */
    private val nullableListOfBlogCategoryAdapter: JsonAdapter<List<BlogCategory>?> =
        moshi.adapter<List<BlogCategory>?>(Types.newParameterizedType(List::class.java,
        BlogCategory::class.java), emptySet(), "categories")

    private val nullablePageSettingsAdapter: JsonAdapter<PageSettings?> =
        moshi.adapter<PageSettings?>(PageSettings::class.java, emptySet(), "pageSettings")

    @Volatile
    private var constructorRef: Constructor<BlogPost>? = null

    public override fun fromJson(reader: JsonReader): BlogPost {
        var title: String? = null
        var slug: String? = null
        var author: BlogAuthor? = null
        var shortDescription: String? = null
        var featuredImage: Image? = null
        var publishedDate: String? = null
        var lastEditedDate: String? = null
        var widgets: List<Widget>? = null
        var category: BlogCategory? = null
        var categories: List<BlogCategory>? = null
        var breadcrumbs: List<BlogCategory>? = null
        var pageSettings: PageSettings? = null
        // Bit i is cleared when option i is read, null values included. A repeated key overwrites
        // the earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    author = nullableBlogAuthorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    shortDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    featuredImage = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    publishedDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    lastEditedDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    widgets = nullableListOfWidgetAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    category = nullableBlogCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    categories = nullableListOfBlogCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    breadcrumbs = nullableListOfBlogCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    pageSettings = nullablePageSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Both the name and the value of an unknown key are skipped, so the reader
                    // stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the low twelve bits gives 0xfffff000, which means every key was present.
        if (mask0 == 0xfffff000.toInt()) {
            return BlogPost(
                title = title,
                slug = slug,
                author = author,
                shortDescription = shortDescription,
                featuredImage = featuredImage,
                publishedDate = publishedDate,
                lastEditedDate = lastEditedDate,
                widgets = widgets,
                category = category,
                categories = categories,
                breadcrumbs = breadcrumbs,
                pageSettings = pageSettings,
            )
        } else {
            // Not every property was read; let the synthetic defaults constructor fill in the rest.
            val localConstructor: Constructor<BlogPost> = this.constructorRef ?:
                BlogPost::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                BlogAuthor::class.java, String::class.java, Image::class.java, String::class.java,
                String::class.java, List::class.java, BlogCategory::class.java, List::class.java,
                List::class.java, PageSettings::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with declared defaults.
            // Reading only "title" and "slug" leaves 0xfffffffc, so the other ten properties
            // become null. The trailing null fills the DefaultConstructorMarker slot. The
            // reflected parameter types must follow BlogPost's property order, with List erased to
            // its raw class.
            return localConstructor.newInstance(
                title,
                slug,
                author,
                shortDescription,
                featuredImage,
                publishedDate,
                lastEditedDate,
                widgets,
                category,
                categories,
                breadcrumbs,
                pageSettings,
                mask0,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: BlogPost?): Unit {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its property is null. Whether those null pairs appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, `value`.title)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, `value`.slug)
        writer.name("author")
        nullableBlogAuthorAdapter.toJson(writer, `value`.author)
        writer.name("shortDescription")
        nullableStringAdapter.toJson(writer, `value`.shortDescription)
        writer.name("featuredImage")
        nullableImageAdapter.toJson(writer, `value`.featuredImage)
        writer.name("publishedDate")
        nullableStringAdapter.toJson(writer, `value`.publishedDate)
        writer.name("lastEditedDate")
        nullableStringAdapter.toJson(writer, `value`.lastEditedDate)
        writer.name("widgets")
        nullableListOfWidgetAdapter.toJson(writer, `value`.widgets)
        writer.name("category")
        nullableBlogCategoryAdapter.toJson(writer, `value`.category)
        writer.name("categories")
        nullableListOfBlogCategoryAdapter.toJson(writer, `value`.categories)
        writer.name("breadcrumbs")
        nullableListOfBlogCategoryAdapter.toJson(writer, `value`.breadcrumbs)
        writer.name("pageSettings")
        nullablePageSettingsAdapter.toJson(writer, `value`.pageSettings)
        writer.endObject()
    }
}
