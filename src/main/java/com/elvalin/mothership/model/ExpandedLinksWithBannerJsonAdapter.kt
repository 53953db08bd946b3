/*
 * Converts ExpandedLinksWithBanner to and from JSON for Moshi using one delegate adapter per
 * property, all taken from the given Moshi instance. fromJson reads the names, passes each value
 * to its delegate and records in a bit mask which optional properties appeared. It then calls the
 * constructor directly, or the data class's default-argument constructor, which it looks up by
 * reflection once and caches. toJson writes the five JSON properties in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
public class ExpandedLinksWithBannerJsonAdapter(moshi: Moshi) : JsonAdapter<ExpandedLinksWithBanner>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so the
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topLevelLink", "banner", "heading", "navLinks",
            "links")

    private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(),
            "topLevelLink")

    private val nullableImageLinkAdapter: JsonAdapter<ImageLink?> = moshi.adapter(ImageLink::class.java, emptySet(),
            "banner")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "heading")

    private val nullableListOfListOfLinksAdapter: JsonAdapter<List<ListOfLinks>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ListOfLinks::class.java),
                    emptySet(), "navLinks")

    private val nullableListOfExpandedLinkAdapter: JsonAdapter<List<ExpandedLink>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ExpandedLink::class.java),
                    emptySet(), "links")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ExpandedLinksWithBanner").append(')') }

    /**
     * Cached on first use; volatile so other threads see the stored reference, and a concurrent
     * first lookup only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<ExpandedLinksWithBanner>? = null

    override fun fromJson(reader: JsonReader): ExpandedLinksWithBanner {
        var topLevelLink: Link? = null
        var banner: ImageLink? = null
        var heading: String? = null
        var navLinks: List<ListOfLinks>? = null
        var links: List<ExpandedLink>? = null
        // Every bit starts set, meaning "use the default"; parsing banner, heading, navLinks or
        // links clears bit 1, 2, 3 or 4. Bit 0 (topLevelLink, which has no default) and bit 5
        // (subNavigationType) are never cleared here.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, while a missing topLevelLink fails later with
                // missingProperty; a repeated name keeps its last value.
                0 -> {
                    topLevelLink = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topLevelLink",
                            "topLevelLink", reader)
                }
                1 -> {
                    // Don't null check this value.
                    banner = nullableImageLinkAdapter.fromJson(reader)
                    // An explicit null still clears the bit, because the value was present even
                    // though it is null.
                    mask = mask and (0x00000002.inv())
                }
                2 -> {
                    heading = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x00000004.inv())
                }
                3 -> {
                    navLinks = nullableListOfListOfLinksAdapter.fromJson(reader)
                    mask = mask and (0x00000008.inv())
                }
                4 -> {
                    links = nullableListOfExpandedLinkAdapter.fromJson(reader)
                    mask = mask and (0x00000010.inv())
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 means bits 1 to 4 are all cleared, so all four optional properties were
        // present and no default is needed. For example, JSON with only topLevelLink and heading
        // gives mask 0xfffffffb and takes the reflective path.
        if (mask == 0xffffffe1.toInt()) {
            return ExpandedLinksWithBanner(
                    topLevelLink = topLevelLink ?: throw Util.missingProperty("topLevelLink", "topLevelLink", reader),
                    banner = banner,
                    heading = heading,
                    navLinks = navLinks,
                    links = links,
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef =
                        ExpandedLinksWithBanner::class.java.getDeclaredConstructor(Link::class.java, ImageLink::class.java, String::class.java, List::class.java, List::class.java, NavigationItem.SubNavigationType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Set mask bits make the constructor use defaults; the null for subNavigationType is
            // replaced by its default because bit 5 is still set, and the final null fills the
            // marker parameter.
            return constructorRef.newInstance(
                topLevelLink ?: throw Util.missingProperty("topLevelLink", "topLevelLink", reader),
                banner,
                heading,
                navLinks,
                links,
                null,
                mask,
                null)
        }
    }

    /**
     * subNavigationType is not written, so reading the output back restores its default rather
     * than the stored value.
     */
    override fun toJson(writer: JsonWriter, value_: ExpandedLinksWithBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topLevelLink")
        linkAdapter.toJson(writer, value_.topLevelLink)
        writer.name("banner")
        nullableImageLinkAdapter.toJson(writer, value_.banner)
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value_.heading)
        writer.name("navLinks")
        nullableListOfListOfLinksAdapter.toJson(writer, value_.navLinks)
        writer.name("links")
        nullableListOfExpandedLinkAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
