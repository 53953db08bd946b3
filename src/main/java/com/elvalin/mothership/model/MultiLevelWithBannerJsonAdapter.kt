/*
 * Converts MultiLevelWithBanner to and from JSON, with topLevelLink required and thumbnail, banner
 * and links optional. fromJson tracks the optional keys in a bit mask whose bit positions follow
 * the constructor parameters. Bit 0 belongs to subNavigationType and bit 1 to topLevelLink, and
 * neither bit is ever cleared. When all optional keys appeared, fromJson calls the primary
 * constructor; otherwise it uses the cached default-argument constructor. toJson writes four keys
 * and leaves out subNavigationType.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class MultiLevelWithBannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiLevelWithBanner>() {
    /**
     * There is no entry for subNavigationType, so a JSON key with that name is skipped like any
     * unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topLevelLink", "thumbnail", "banner", "links")

    private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(), "topLevelLink")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "thumbnail")

    private val nullableImageLinkAdapter: JsonAdapter<ImageLink?> =
        moshi.adapter(ImageLink::class.java, emptySet(), "banner")

    /**
     * Built from the parameterized type List<ListOfLinks> so that Moshi picks an adapter for the
     * element type instead of for a raw List.
     */
    private val nullableListOfListOfLinksAdapter: JsonAdapter<List<ListOfLinks>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ListOfLinks::class.java), emptySet(), "links")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("MultiLevelWithBanner").append(')') }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MultiLevelWithBanner {
        var topLevelLink: Link? = null
        var thumbnail: Image? = null
        var banner: ImageLink? = null
        var links: List<ListOfLinks>? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws here at once. No mask bit is touched because topLevelLink
                    // has no default; an absent key is caught after the loop.
                    topLevelLink =
                        linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topLevelLink", "topLevelLink", reader)
                }

                1 -> {
                    thumbnail = nullableImageAdapter.fromJson(reader)
                    // Bits 2 to 4 follow constructor parameters 2 to 4, which is why the first
                    // optional field clears bit 2, not bit 0.
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                2 -> {
                    banner = nullableImageLinkAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                3 -> {
                    links = nullableListOfListOfLinksAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE3 keeps bits 0 and 1 set and bits 2 to 4 cleared, meaning all three optional
        // keys were seen. The omitted subNavigationType argument still takes its default in this
        // direct call.
        if (mask == 0xFFFFFFE3.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return MultiLevelWithBanner(
                topLevelLink = topLevelLink ?: throw Util.missingProperty("topLevelLink", "topLevelLink", reader),
                thumbnail = thumbnail,
                banner = banner,
                links = links,
            )
        }

        // Example: only topLevelLink and links present gives mask 0xFFFFFFEF. Bits 2 and 3 are
        // set, so thumbnail and banner take their defaults, and bit 0 keeps the default
        // subNavigationType. The set bit 1 has no effect because topLevelLink has no default.
        val localConstructor: Constructor<MultiLevelWithBanner> = this.constructorRef ?: MultiLevelWithBanner::class.java.getDeclaredConstructor(
            NavigationItem.SubNavigationType::class.java,
            Link::class.java,
            Image::class.java,
            ImageLink::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            // p1 = null because the property has default value
            null,
            topLevelLink ?: throw Util.missingProperty("topLevelLink", "topLevelLink", reader),
            thumbnail,
            banner,
            links,
            mask,
            // p7 = null because it declares the default args constructor marker
            null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: MultiLevelWithBanner?,
    ) {
        if (value_ == null) {
            // toJson needs a non-null value because topLevelLink is written unconditionally.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topLevelLink")
        linkAdapter.toJson(writer, value_.topLevelLink)
        writer.name("thumbnail")
        nullableImageAdapter.toJson(writer, value_.thumbnail)
        writer.name("banner")
        nullableImageLinkAdapter.toJson(writer, value_.banner)
        writer.name("links")
        nullableListOfListOfLinksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<MultiLevelWithBanner>? = null
}
