/*
 * Converts SingleLevelImageLinks to and from a JSON object with the keys topLevelLink and links.
 * Each value goes through an adapter taken from the Moshi instance at construction. fromJson
 * gathers the keys in any order, then builds the object either with the plain constructor or, when
 * links was absent, with a defaults constructor found by reflection and cached in constructorRef.
 * subNavigationType is never read or written.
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
 * @see SingleLevelImageLinks
 **/
class SingleLevelImageLinksJsonAdapter(moshi: Moshi) : JsonAdapter<SingleLevelImageLinks>() {
    /**
     * Index 0 is topLevelLink and index 1 is links, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topLevelLink", "links")

    private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(),
        "topLevelLink")

    private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Link::class.java), emptySet(), "links")

    /**
     * Set on the first use of the defaults path. Threads that race on that first use each look up
     * and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SingleLevelImageLinks>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter").append('(').append("SingleLevelImageLinks").append(')')
    }

    override fun fromJson(reader: JsonReader): SingleLevelImageLinks {
        // A set bit means that constructor parameter takes its default. Bit 0 is
        // subNavigationType, bit 1 is topLevelLink and bit 2 is links, and -1 starts with every
        // bit set.
        var mask0 = -1
        var topLevelLink: Link? = null
        var links: List<Link>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    topLevelLink = linkAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while a missing key fails later through
                    // missingProperty. If the key repeats, the last value wins.
                    if (topLevelLink == null) {
                        throw unexpectedNull("topLevelLink", "topLevelLink", reader)
                    }
                }
                1 -> {
                    links = nullableListOfLinkAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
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

        // Only true when the links key appeared, even with a null value, as in
        // {"topLevelLink":{...},"links":null}. The plain call still lets subNavigationType
        // default.
        return if (mask0 == 0xfffffffb.toInt()) {
            SingleLevelImageLinks(
                topLevelLink = topLevelLink ?: throw missingProperty("topLevelLink", "topLevelLink", reader),
                links = links
            )
        } else {
            // Reached when links was absent. The mask of -1 makes the defaults constructor fill in
            // links and subNavigationType, so the null passed for subNavigationType is ignored.
            val localConstructor: Constructor<SingleLevelImageLinks> = this.constructorRef ?:
                SingleLevelImageLinks::class.java.getDeclaredConstructor(NavigationItem.SubNavigationType::class.java,
                    Link::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(null, topLevelLink ?:
                    throw missingProperty("topLevelLink", "topLevelLink", reader), links, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SingleLevelImageLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topLevelLink")
        linkAdapter.toJson(writer, value_.topLevelLink)
        // The links name is always written. Whether a null value shows up in the output depends on
        // the writer's serializeNulls setting.
        writer.name("links")
        nullableListOfLinkAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
