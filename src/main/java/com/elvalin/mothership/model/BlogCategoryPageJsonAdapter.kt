/*
 * Converts BlogCategoryPage to and from JSON with Moshi, handing each field to a child adapter
 * obtained from the Moshi instance at construction. Writing emits all ten keys in a fixed order.
 * Reading maps each index returned for options to one field, stores the value in a local and
 * records in a bit mask which fields appeared. When all ten appeared, the primary constructor is
 * called; otherwise a cached, reflectively found constructor receives the mask so absent fields
 * take their defaults.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlogCategoryPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlogCategoryPage>() {
    /**
     * Filled lazily on the first read that lacks a key. If two threads race, each looks it up, and
     * either stored result works.
     */
    @Volatile
    private var constructorRef: Constructor<BlogCategoryPage>? = null

    /**
     * Order matters: each name's position is both its branch number in fromJson and the bit
     * cleared for that field, so reordering here means reordering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "slug",
            "categoryDescription",
            "heroImage",
            "pageSettings",
            "posts",
            "pagination",
            "childCategories",
            "breadcrumbs"
        )

    /**
     * Shared by all four string fields, although it is created with the name "id".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "id"
        )

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(
            Image::class.java,
            emptySet<Annotation>(),
            "heroImage"
        )

    private val nullablePageSettingsAdapter: JsonAdapter<PageSettings?> =
        moshi.adapter(
            PageSettings::class.java,
            emptySet<Annotation>(),
            "pageSettings"
        )

    private val nullableListOfBlogPostAdapter: JsonAdapter<List<BlogPost>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BlogPost::class.java
            ),
            emptySet<Annotation>(),
            "posts"
        )

    private val nullableBlogPaginationResponseAdapter: JsonAdapter<BlogPaginationResponse?> =
        moshi.adapter(
            BlogPaginationResponse::class.java,
            emptySet<Annotation>(),
            "pagination"
        )

    /**
     * The element type is BlogCategoryPage itself, so child categories nest as deep as the JSON
     * goes.
     */
    private val nullableListOfBlogCategoryPageAdapter: JsonAdapter<List<BlogCategoryPage>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BlogCategoryPage::class.java
            ),
            emptySet<Annotation>(),
            "childCategories"
        )

    private val nullableListOfBlogCategoryAdapter: JsonAdapter<List<BlogCategory>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BlogCategory::class.java
            ),
            emptySet<Annotation>(),
            "breadcrumbs"
        )

    override fun toJson(writer: JsonWriter, value: BlogCategoryPage?) {
        if (value == null) {
            // A null page is rejected instead of written; nullSafe() wraps this adapter to handle
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        // All ten keys are written on every call, in options order, including fields whose value
        // is null.
        writer.h("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.h("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.h("slug")
        nullableStringAdapter.toJson(writer, value.slug)

        writer.h("categoryDescription")
        nullableStringAdapter.toJson(writer, value.categoryDescription)

        writer.h("heroImage")
        nullableImageAdapter.toJson(writer, value.heroImage)

        writer.h("pageSettings")
        nullablePageSettingsAdapter.toJson(writer, value.pageSettings)

        writer.h("posts")
        nullableListOfBlogPostAdapter.toJson(writer, value.posts)

        writer.h("pagination")
        nullableBlogPaginationResponseAdapter.toJson(writer, value.pagination)

        writer.h("childCategories")
        nullableListOfBlogCategoryPageAdapter.toJson(writer, value.childCategories)

        writer.h("breadcrumbs")
        nullableListOfBlogCategoryAdapter.toJson(writer, value.breadcrumbs)

        writer.f()
    }

    override fun toString(): String = StringUtils2.build(
        38,
        "GeneratedJsonAdapter(BlogCategoryPage)",
        "toString(...)"
    )

    override fun fromJson(reader: JsonReader): BlogCategoryPage {
        reader.b()
        // Starts at -1 with all bits set; each branch clears its field's bit, so a bit still set
        // means that key was never read.
        var index = -1

        // Current values
        var idValue: String? = null
        var nameValue: String? = null
        var slugValue: String? = null
        var descriptionValue: String? = null
        var heroImageValue: Image? = null
        var settingsValue: PageSettings? = null
        var postsValue: List<BlogPost>? = null
        var paginationValue: BlogPaginationResponse? = null
        var childCategoriesValue: List<BlogCategoryPage>? = null
        var breadcrumbsValue: List<BlogCategory>? = null

        while (reader.g()) {
            // Branches 0 to 9 follow options positions; -1 runs u then v and keeps no value. A key
            // read twice keeps the later value, and clearing its bit again changes nothing.
            when (reader.s(options)) {
                -1 -> {
                    reader.u()
                    reader.v()
                }
                0 -> {
                    idValue = nullableStringAdapter.fromJson(reader)
                    // An explicit null value still clears the bit, so the key counts as supplied.
                    index = index and -2 // Clear bit 0
                }
                1 -> {
                    nameValue = nullableStringAdapter.fromJson(reader)
                    index = index and -3 // Clear bit 1
                }
                2 -> {
                    slugValue = nullableStringAdapter.fromJson(reader)
                    index = index and -5 // Clear bit 2
                }
                3 -> {
                    descriptionValue = nullableStringAdapter.fromJson(reader)
                    index = index and -9 // Clear bit 3
                }
                4 -> {
                    heroImageValue = nullableImageAdapter.fromJson(reader)
                    index = index and -17 // Clear bit 4
                }
                5 -> {
                    settingsValue = nullablePageSettingsAdapter.fromJson(reader)
                    index = index and -33 // Clear bit 5
                }
                6 -> {
                    postsValue = nullableListOfBlogPostAdapter.fromJson(reader)
                    index = index and -65 // Clear bit 6
                }
                7 -> {
                    paginationValue = nullableBlogPaginationResponseAdapter.fromJson(reader)
                    index = index and -129 // Clear bit 7
                }
                8 -> {
                    childCategoriesValue = nullableListOfBlogCategoryPageAdapter.fromJson(reader)
                    index = index and -257 // Clear bit 8
                }
                9 -> {
                    breadcrumbsValue = nullableListOfBlogCategoryAdapter.fromJson(reader)
                    index = index and -513 // Clear bit 9
                }
            }
        }

        reader.d()

        // -1024 is -1 with bits 0 to 9 cleared, reached only when all ten keys were read, so no
        // defaults are needed.
        if (index == -1024) {
            return BlogCategoryPage(
                idValue, nameValue, slugValue, descriptionValue, heroImageValue,
                settingsValue, postsValue, paginationValue, childCategoriesValue, breadcrumbsValue
            )
        }

        // Example: reading only id and name gives -1 and -2 and -3 = -4, leaving bits 2 to 9 set,
        // so the other eight parameters take their default of null.
        var ctor = constructorRef
        if (ctor == null) {
            // Kotlin's synthetic defaults constructor takes the ten fields, an int mask of
            // parameters to default, and a marker. These types must match the class's constructor
            // exactly, or the lookup throws.
            ctor = BlogCategoryPage::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Image::class.java, PageSettings::class.java, List::class.java,
                BlogPaginationResponse::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        // The trailing null fills the marker parameter; mask bits above 9 are also set but match
        // no parameter.
        return ctor.newInstance(
            idValue, nameValue, slugValue, descriptionValue, heroImageValue,
            settingsValue, postsValue, paginationValue, childCategoriesValue, breadcrumbsValue,
            index, null
        )
    }
}
