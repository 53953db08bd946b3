/*
 * Converts CategoryLink values to and from JSON objects with the keys image, href and title.
 * Reading makes one pass over the object: each key is matched against a fixed options list, its
 * value is stored in a local, and a bit mask records which defaulted fields appeared. After the
 * object closes, the mask decides whether the plain constructor is called or the Kotlin defaults
 * constructor, which is found by reflection and cached in a shared volatile field. Writing always
 * emits all three keys in the same order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryLink>() {
    /**
     * The key order sets the indices that selectName returns: 0 is image, 1 is href and 2 is
     * title, so reordering the keys breaks the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "href", "title")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")

    /**
     * This one nullable-string adapter serves both href and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "href")

    /**
     * Holds the reflected defaults constructor after its first lookup, and is volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryLink>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CategoryLink").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryLink {
        var image: Image? = null
        var href: String? = null
        var title: String? = null
        // Every bit starts set. Bit 1 is cleared when href is read and bit 2 when title is read,
        // while image has no bit because it has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = imageAdapter.fromJson(reader)
                    // A JSON null for image is rejected at once, while href and title accept null.
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                1 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both href and title appeared.
        // Example: an object with only image and href leaves 0xfffffffd, so this test fails and
        // title takes its default through the other branch.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (image == null) {
                // Reached when the image key never appeared in the object.
                throw Util.missingProperty("image", "image", reader)
            }
            return CategoryLink(
                image = image,
                href = href,
                title = title
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CategoryLink> = this.constructorRef ?:
                CategoryLink::class.java.getDeclaredConstructor(Image::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return if (image == null) {
                throw Util.missingProperty("image", "image", reader)
            } else {
                // The mask is passed unchanged, and each bit still set tells the defaults
                // constructor to use that parameter's default in place of the value passed.
                localConstructor.newInstance(
                    image,
                    /* href = */ href,
                    /* title = */ title,
                    /* mask1 = */ mask0,
                    /* DefaultConstructorMarker = */ null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("href")
        // Whether a null href or title pair appears in the output depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
