/*
 * Converts MultiLevelWithMediaLinks to and from a JSON object, handing each property to a child
 * adapter taken from Moshi at construction. fromJson reads keys in any order into locals and
 * tracks in mask0 which defaultable properties arrived. It then calls the constructor directly or
 * through a cached reflective defaults constructor. topLevelLink is required, and toJson writes
 * all five keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class MultiLevelWithMediaLinksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiLevelWithMediaLinks>() {
    /**
     * The index of each name here is what selectName returns, and the when branches in fromJson
     * rely on it: 0 is topLevelLink and 4 is links, so inserting or reordering names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topLevelLink", "thumbnail",
            "imageGridTitle", "mediaLinks", "links")

    private val linkAdapter: JsonAdapter<Link> = moshi.adapter<Link>(Link::class.java, emptySet(),
            "topLevelLink")

    private val nullableImageAdapter: JsonAdapter<Image?> =
            moshi.adapter<Image?>(Image::class.java, emptySet(), "thumbnail")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "imageGridTitle")

    private val nullableListOfImageLinkAdapter: JsonAdapter<List<ImageLink>?> =
            moshi.adapter<List<ImageLink>?>(Types.newParameterizedType(List::class.java,
            ImageLink::class.java), emptySet(), "mediaLinks")

    private val nullableListOfListOfLinksAdapter: JsonAdapter<List<ListOfLinks>?> =
            moshi.adapter<List<ListOfLinks>?>(Types.newParameterizedType(List::class.java,
            ListOfLinks::class.java), emptySet(), "links")

    @Volatile
    private var constructorRef: Constructor<MultiLevelWithMediaLinks>? = null

    /**
     * Capacity 46 is the exact length: 21 characters for the prefix and its parenthesis, 24 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("MultiLevelWithMediaLinks").append(')') }

    override fun fromJson(reader: JsonReader): MultiLevelWithMediaLinks {
        var topLevelLink: Link? = null
        var thumbnail: Image? = null
        var imageGridTitle: String? = null
        var mediaLinks: List<ImageLink>? = null
        var links: List<ListOfLinks>? = null
        // All bits start set, and reading thumbnail, imageGridTitle or mediaLinks clears bit 2, 3
        // or 4. This happens even when the JSON value is null, so an explicit null replaces the
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    topLevelLink = linkAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent key is only caught
                    // after the object has been read.
                    if (topLevelLink == null) {
                        throw Util.unexpectedNull("topLevelLink", "topLevelLink", reader)
                    }
                }
                1 -> {
                    thumbnail = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                2 -> {
                    imageGridTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                3 -> {
                    mediaLinks = nullableListOfImageLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                4 -> links = nullableListOfListOfLinksAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, which means all three defaultable keys
        // were read. For example, an object with only topLevelLink and thumbnail leaves mask0 at
        // 0xfffffffb. The reflective branch then runs, and bits 3 and 4 make imageGridTitle and
        // mediaLinks take their constructor defaults.
        if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            if (topLevelLink == null) {
                throw Util.missingProperty("topLevelLink", "topLevelLink", reader)
            }
            return MultiLevelWithMediaLinks(
                topLevelLink = topLevelLink,
                thumbnail = thumbnail,
                imageGridTitle = imageGridTitle,
                mediaLinks = mediaLinks,
                links = links
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MultiLevelWithMediaLinks> =
                this.constructorRef ?:
                    MultiLevelWithMediaLinks::class.java.getDeclaredConstructor(
                    NavigationItem.SubNavigationType::class.java, Link::class.java,
                    Image::class.java, String::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            if (topLevelLink == null) {
                throw Util.missingProperty("topLevelLink", "topLevelLink", reader)
            }
            // The first null fills the NavigationItem.SubNavigationType parameter; its bit 0 is
            // still set in mask0, so that parameter takes its default, and the trailing null fills
            // the marker slot.
            return localConstructor.newInstance(
                null,
                topLevelLink,
                thumbnail,
                imageGridTitle,
                mediaLinks,
                links,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MultiLevelWithMediaLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topLevelLink")
        linkAdapter.toJson(writer, value_.topLevelLink)
        writer.name("thumbnail")
        nullableImageAdapter.toJson(writer, value_.thumbnail)
        writer.name("imageGridTitle")
        nullableStringAdapter.toJson(writer, value_.imageGridTitle)
        writer.name("mediaLinks")
        nullableListOfImageLinkAdapter.toJson(writer, value_.mediaLinks)
        writer.name("links")
        nullableListOfListOfLinksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
