/*
 * Converts SingleLevelWithBanner to and from a JSON object keyed topLevelLink, banner, links and
 * socialLinks, using one Moshi adapter per value type. fromJson reads the keys in any order and
 * records in a bit mask which optional keys appeared. When all three appeared it calls the plain
 * constructor. Otherwise it uses a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all four keys in a fixed order and leaves out subNavigationType.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * @see SingleLevelWithBanner
 **/
class SingleLevelWithBannerJsonAdapter(moshi: Moshi) : JsonAdapter<SingleLevelWithBanner>() {
    /**
     * The indices 0 to 3 follow this order and match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topLevelLink", "banner", "links",
        "socialLinks")

    private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(),
        "topLevelLink")

    private val nullableImageLinkAdapter: JsonAdapter<ImageLink?> = moshi.adapter(ImageLink::class.java,
        emptySet(), "banner")

    private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Link::class.java), emptySet(), "links")

    /**
     * The boxed Boolean type lets socialLinks hold a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "socialLinks")

    /**
     * Filled on the first use of the defaults path. Concurrent first calls may each look it up and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SingleLevelWithBanner>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter").append('(').append("SingleLevelWithBanner").append(')')
    }

    override fun fromJson(reader: JsonReader): SingleLevelWithBanner {
        // Bits 0 to 4 stand for subNavigationType, topLevelLink, banner, links and socialLinks. A
        // set bit asks the defaults constructor to use that parameter's default, and -1 starts
        // with every bit set.
        var mask0 = -1
        var topLevelLink: Link? = null
        var banner: ImageLink? = null
        var links: List<Link>? = null
        var socialLinks: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    topLevelLink = linkAdapter.fromJson(reader)
                    // A JSON null for this key fails at once. A missing key fails later through
                    // missingProperty.
                    if (topLevelLink == null) {
                        throw unexpectedNull("topLevelLink", "topLevelLink", reader)
                    }
                }
                // Each optional key clears its own bit even when its value is null, so an explicit
                // null still counts as supplied.
                1 -> {
                    banner = nullableImageLinkAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                2 -> {
                    links = nullableListOfLinkAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                3 -> {
                    socialLinks = nullableBooleanAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, so this branch needs banner, links and
        // socialLinks all to be present.
        return if (mask0 == 0xffffffe3.toInt()) {
            SingleLevelWithBanner(
                topLevelLink = topLevelLink ?: throw missingProperty("topLevelLink", "topLevelLink", reader),
                banner = banner,
                links = links,
                socialLinks = socialLinks
            )
        } else {
            // For example, JSON without socialLinks leaves bit 4 set, so mask0 is 0xfffffff3. The
            // defaults constructor then fills in socialLinks as null and supplies
            // subNavigationType, which is why null is passed first.
            val localConstructor: Constructor<SingleLevelWithBanner> = this.constructorRef ?:
                SingleLevelWithBanner::class.java.getDeclaredConstructor(NavigationItem.SubNavigationType::class.java,
                    Link::class.java, ImageLink::class.java, List::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(null, topLevelLink ?:
                    throw missingProperty("topLevelLink", "topLevelLink", reader), banner, links, socialLinks,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SingleLevelWithBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No null check on the optional fields. A null banner, links or socialLinks goes to its
        // adapter, and the writer's serializeNulls setting decides whether it is emitted.
        writer.beginObject()
        writer.name("topLevelLink")
        linkAdapter.toJson(writer, value_.topLevelLink)
        writer.name("banner")
        nullableImageLinkAdapter.toJson(writer, value_.banner)
        writer.name("links")
        nullableListOfLinkAdapter.toJson(writer, value_.links)
        writer.name("socialLinks")
        nullableBooleanAdapter.toJson(writer, value_.socialLinks)
        writer.endObject()
    }
}
