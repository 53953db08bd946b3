/*
 * Converts PromotionContent to and from a JSON object with Moshi, matching twelve member names by
 * their position in a name table. fromJson walks the members and hands each value to a delegate
 * adapter for its type. It also clears one bit of an int mask for each field it sees. If every
 * field was seen, it calls the ordinary constructor; otherwise it calls a Kotlin default-arguments
 * constructor, found by reflection and cached, and passes it the mask. toJson writes all twelve
 * names in the same order, so the table, the when branches, the mask bits and the constructor
 * parameter order must all change together.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionContent>() {
    /**
     * selectName returns a member's index in this list, or -1 for a name not in it. Index n is
     * tied to mask bit n in fromJson, so inserting a name in the middle shifts every later branch
     * and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "title", "promotionText", "promotionImage", "priority", "bannerFooter", "link",
            "headerBackgroundImage", "headerTextColour", "bodyBackgroundColour",
            "bodyTextColour", "footerTextColour")

    /**
     * One adapter is shared by all eight String fields; the last argument only labels the field in
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
            emptySet(), "promotionImage")

    /**
     * The boxed Integer type lets a JSON null become a null priority instead of failing as a
     * primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "priority")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter<Link?>(Link::class.java,
            emptySet(), "link")

    /**
     * Filled on the first object that lacks a field and reused after that; concurrent first calls
     * may each do the lookup, which only repeats the reflective work.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionContent>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PromotionContent").append(')') }

    /**
     * The reader must be at the start of a JSON object, or beginObject throws, including on a
     * top-level JSON null. A key repeated in the input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PromotionContent {
        reader.beginObject()
        var code: String? = null
        var title: String? = null
        var promotionText: String? = null
        var promotionImage: Image? = null
        var priority: Int? = null
        var bannerFooter: String? = null
        var link: Link? = null
        var headerBackgroundImage: Image? = null
        var headerTextColour: String? = null
        var bodyBackgroundColour: String? = null
        var bodyTextColour: String? = null
        var footerTextColour: String? = null
        // All 32 bits start set. Bit n is cleared when option n is read, even if its value is JSON
        // null, so an explicit null is kept while a missing key falls back to the constructor
        // default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown member is consumed whole, including any nested object or array,
                    // so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    promotionText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    promotionImage = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    priority = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    bannerFooter = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    headerBackgroundImage = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    headerTextColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    bodyBackgroundColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    bodyTextColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    footerTextColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2048.inv())
                }
                else -> Unit
            }
        }
        reader.endObject()
        // -4096 is -1 with bits 0 to 11 cleared, meaning all twelve names appeared. Example: if
        // only priority (bit 4) is missing, mask0 is -4096 plus 16, which is -4080, and the else
        // branch runs.
        if (mask0 == -4096) {
            return PromotionContent(
                code,
                title,
                promotionText,
                promotionImage,
                priority,
                bannerFooter,
                link,
                headerBackgroundImage,
                headerTextColour,
                bodyBackgroundColour,
                bodyTextColour,
                footerTextColour
            )
        } else {
            // Some fields were absent: the default-arguments constructor fills them from the mask.
            val localConstructor: Constructor<PromotionContent> = this.constructorRef ?:
                PromotionContent::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Image::class.java, Int::class.javaObjectType, String::class.java,
                    Link::class.java, Image::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // The lookup above must list the primary constructor's parameter types
                    // followed by the int mask and the marker class, or getDeclaredConstructor
                    // throws NoSuchMethodException.
                    this.constructorRef = it
                }
            // Each set bit in mask0 makes the constructor replace that argument with its declared
            // default; the value passed in that position is disregarded. The final null fills the
            // marker parameter.
            return localConstructor.newInstance(
                code,
                title,
                promotionText,
                promotionImage,
                priority,
                bannerFooter,
                link,
                headerBackgroundImage,
                headerTextColour,
                bodyBackgroundColour,
                bodyTextColour,
                footerTextColour,
                mask0,
                null
            )
        }
    }

    /**
     * Every property is written, null or not; whether a null member appears in the output depends
     * on the writer's serializeNulls setting. A null value throws, so a caller that needs nulls
     * wraps this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PromotionContent?) {
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("promotionText")
        nullableStringAdapter.toJson(writer, value.promotionText)
        writer.name("promotionImage")
        nullableImageAdapter.toJson(writer, value.promotionImage)
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value.priority)
        writer.name("bannerFooter")
        nullableStringAdapter.toJson(writer, value.bannerFooter)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value.link)
        writer.name("headerBackgroundImage")
        nullableImageAdapter.toJson(writer, value.headerBackgroundImage)
        writer.name("headerTextColour")
        nullableStringAdapter.toJson(writer, value.headerTextColour)
        writer.name("bodyBackgroundColour")
        nullableStringAdapter.toJson(writer, value.bodyBackgroundColour)
        writer.name("bodyTextColour")
        nullableStringAdapter.toJson(writer, value.bodyTextColour)
        writer.name("footerTextColour")
        nullableStringAdapter.toJson(writer, value.footerTextColour)
        writer.endObject()
    }
}
