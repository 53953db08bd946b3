/*
 * Converts LinkGroup to and from a JSON object with the keys groupName and links, and hands each
 * value to an adapter that Moshi supplies. While reading, a bit mask records which keys appeared.
 * If both appeared, the plain constructor is called. Otherwise a constructor that takes the mask
 * is found once by reflection, cached, and lets LinkGroup fill in whatever was absent. Writing
 * always emits both keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class LinkGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkGroup>() {
    /**
     * The order matters: selectName returns 0 for groupName and 1 for links, and these indexes
     * must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("groupName", "links")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "groupName",
        )

    private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Link::class.java,
            ),
            emptySet(),
            "links",
        )

    @Volatile
    private var constructorRef: Constructor<LinkGroup>? = null

    override fun fromJson(reader: JsonReader): LinkGroup {
        var groupName: String? = null
        var links: List<Link>? = null
        // Every bit starts set, and reading a key clears its bit, so a bit still set marks a
        // parameter left to its default. If a key appears twice, the later value overwrites the
        // earlier one.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    groupName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    links = nullableListOfLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
            }
        }
        reader.endObject()
        // Example: with only groupName present, mask0 is -1 and ~1, which is ~1 and not ~3. The
        // reflective branch then runs with bit 1 still set, and links takes its default.
        return if (mask0 == 0x0000_0003.inv()) {
            LinkGroup(
                groupName = groupName,
                links = links,
            )
        } else {
            // The volatile field lets other threads see the cached constructor. Threads racing
            // here may each look it up, and the later store wins.
            val constructorRef = this.constructorRef ?:
            LinkGroup::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            constructorRef.newInstance(
                groupName,
                links,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LinkGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupName")
        nullableStringAdapter.toJson(writer, value_.groupName)
        writer.name("links")
        nullableListOfLinkAdapter.toJson(writer, value_.links)
        writer.endObject()
    }

    /**
     * A capacity of 31 is the exact length of the text: 21 characters of prefix, 9 for LinkGroup
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LinkGroup").append(')')
    }
}
