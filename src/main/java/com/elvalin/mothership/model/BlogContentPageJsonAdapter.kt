/*
 * Converts BlogContentPage to and from a JSON object with keys content, categories, tags,
 * latestPosts and pagination, handing each value to a nested adapter fetched from the given Moshi.
 * fromJson tracks seen keys in a five-bit mask. It uses the plain constructor when all five are
 * present and the cached reflective defaults constructor otherwise. toJson requires a non-null
 * value and writes the five keys in a fixed order.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class BlogContentPageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlogContentPage>() {
    /**
     * This order sets the selectName indices 0 to 4 used in fromJson; keys not in the list give
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "categories",
        "tags", "latestPosts", "pagination")

    private val nullableContentPageAdapter: JsonAdapter<ContentPage?> =
        moshi.adapter<ContentPage?>(ContentPage::class.java, emptySet(), "content")

    /**
     * The three list adapters are built from parameterized List types so each element is read with
     * its own type's adapter.
     */
    private val nullableListOfBlogCategoryPageAdapter: JsonAdapter<List<BlogCategoryPage>?> =
        moshi.adapter<List<BlogCategoryPage>?>(Types.newParameterizedType(List::class.java,
            BlogCategoryPage::class.java), emptySet(), "categories")

    private val nullableListOfBlogTagAdapter: JsonAdapter<List<BlogTag>?> =
        moshi.adapter<List<BlogTag>?>(Types.newParameterizedType(List::class.java,
            BlogTag::class.java), emptySet(), "tags")

    private val nullableListOfBlogPostAdapter: JsonAdapter<List<BlogPost>?> =
        moshi.adapter<List<BlogPost>?>(Types.newParameterizedType(List::class.java,
            BlogPost::class.java), emptySet(), "latestPosts")

    private val nullableBlogPaginationResponseAdapter: JsonAdapter<BlogPaginationResponse?> =
        moshi.adapter<BlogPaginationResponse?>(BlogPaginationResponse::class.java, emptySet(),
            "pagination")

    // Looks up the synthetic defaults constructor once and caches it.
    private fun constructorRef(): Constructor<BlogContentPage> {
        // The parameter types must match the defaults constructor exactly: the five property
        // types, then the Int mask and DefaultConstructorMarker. A mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException.
        return this.constructorRef ?:
                BlogContentPage::class.java.getDeclaredConstructor(ContentPage::class.java,
                    List::class.java, List::class.java, List::class.java,
                    BlogPaginationResponse::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    }

    /**
     * Volatile so a cached constructor is visible to all threads; a race may repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BlogContentPage>? = null

    public override fun toString(): String =
            StringUtils2.buildString(37, "GeneratedJsonAdapter(BlogContentPage)", "toString(...)")

    public override fun fromJson(reader: JsonReader): BlogContentPage {
        var result: BlogContentPage
        var content: ContentPage? = null
        var categories: List<BlogCategoryPage>? = null
        var tags: List<BlogTag>? = null
        var latestPosts: List<BlogPost>? = null
        var pagination: BlogPaginationResponse? = null
        // Bits 1, 2, 4, 8 and 16 stand for content, categories, tags, latestPosts and pagination.
        // Each bit starts set and is cleared when its key is read, including a key whose value is
        // JSON null.
        var set_mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; its bit is already clear.
                    content = this.nullableContentPageAdapter.fromJson(reader)
                    set_mask0 = set_mask0 and 1.inv()
                }
                1 -> {
                    categories = this.nullableListOfBlogCategoryPageAdapter.fromJson(reader)
                    set_mask0 = set_mask0 and 2.inv()
                }
                2 -> {
                    tags = this.nullableListOfBlogTagAdapter.fromJson(reader)
                    set_mask0 = set_mask0 and 4.inv()
                }
                3 -> {
                    latestPosts = this.nullableListOfBlogPostAdapter.fromJson(reader)
                    set_mask0 = set_mask0 and 8.inv()
                }
                4 -> {
                    pagination = this.nullableBlogPaginationResponseAdapter.fromJson(reader)
                    set_mask0 = set_mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed.
        if (set_mask0 == -32) {
            result = BlogContentPage(
                content = content,
                categories = categories,
                tags = tags,
                latestPosts = latestPosts,
                pagination = pagination
            )
        } else {
                // Example: with only tags and pagination present the mask is -21, so bits 1, 2 and
                // 8 remain set, and content, categories and latestPosts take their defaults.
                // BlogContentPage declares every default as null, so both branches give null for
                // absent keys; the mask path matters only if those defaults change.
                result = this.constructorRef().newInstance(
                        content,
                        categories,
                        tags,
                        latestPosts,
                        pagination,
                        set_mask0,
                        null
                )
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: BlogContentPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each value is written under its key even when null; serializeNulls on the writer decides
        // whether null pairs reach the output.
        writer.name("content")
        this.nullableContentPageAdapter.toJson(writer, value_.content)
        writer.name("categories")
        this.nullableListOfBlogCategoryPageAdapter.toJson(writer, value_.categories)
        writer.name("tags")
        this.nullableListOfBlogTagAdapter.toJson(writer, value_.tags)
        writer.name("latestPosts")
        this.nullableListOfBlogPostAdapter.toJson(writer, value_.latestPosts)
        writer.name("pagination")
        this.nullableBlogPaginationResponseAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
