/*
 * Converts LoyaltyBeautyQuestItem to and from a JSON object with Moshi, reading and writing eight
 * keys and handing each value to a nullable adapter built once from the given Moshi. fromJson
 * keeps a bit mask of the keys it has seen. When all eight are present, it calls the constructor
 * directly. Otherwise it calls the defaults constructor through reflection and caches that
 * constructor in constructorRef. toJson always writes all eight keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LoyaltyBeautyQuestItemJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyBeautyQuestItem>() {

    /**
     * The indexes 0 to 7 of these names are the case numbers in fromJson and the bit positions in
     * mask, so reordering them means changing the cases and bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "image", "actionCopy", "link", "titleInHistory", "hideInQuestPage", "audience")

    /**
     * This one adapter is shared by the four String properties type, title, actionCopy and
     * titleInHistory.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableImageAdapter: JsonAdapter<Image?> =
            moshi.adapter(Image::class.java, emptySet(), "image")

    private val nullableLinkAdapter: JsonAdapter<Link?> =
            moshi.adapter(Link::class.java, emptySet(), "link")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null instead of
     * needing a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideInQuestPage")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "audience")

    /**
     * Volatile makes a constructor cached by one thread visible to others; a race only means the
     * reflective lookup runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<LoyaltyBeautyQuestItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyBeautyQuestItem)"
    override fun fromJson(reader: JsonReader): LoyaltyBeautyQuestItem {
        var result: LoyaltyBeautyQuestItem
        var hideInQuestPage: Boolean? = null
        var audience: List<String>? = null
        // Bits stay set for every property that was absent and takes its default
        var mask = -1
        var type: String? = null
        var title: String? = null
        var image: Image? = null
        var actionCopy: String? = null
        var link: Link? = null
        var titleInHistory: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit is cleared again with no
            // effect.
            when (reader.selectName(options)) {
                // -1 -> means not matched
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value must also be consumed, so the next hasNext call starts at
                    // the following name.
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks type as present even when its JSON value is null, so an
                    // explicit null beats the default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    actionCopy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    titleInHistory = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    hideInQuestPage = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    audience = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()


        // -256 is all ones with the low eight bits cleared, meaning every key appeared; for
        // example, missing only "link" leaves bit 4 set and gives -240.
        if (mask == -256) {
            result = LoyaltyBeautyQuestItem(type, title, image, actionCopy, link, titleInHistory, hideInQuestPage, audience)
        } else {
            // The defaults constructor takes the eight properties, then the int mask, then the
            // DefaultConstructorMarker; set bits select which parameters get their declared
            // defaults.
            val constructor = constructorRef ?: LoyaltyBeautyQuestItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, Image::class.java, String::class.java, Link::class.java, String::class.java, Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { constructorRef = it }
            // The placeholder nulls passed for absent properties are ignored where their bits are
            // set; the final null fills the marker slot.
            result = constructor.newInstance(type, title, image, actionCopy, link, titleInHistory, hideInQuestPage, audience, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyBeautyQuestItem?) {
        // A null value is rejected here instead of written as JSON null; a nullSafe wrapper deals
        // with nulls before they reach this method.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("actionCopy")
        nullableStringAdapter.toJson(writer, value.actionCopy)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value.link)
        writer.name("titleInHistory")
        nullableStringAdapter.toJson(writer, value.titleInHistory)
        writer.name("hideInQuestPage")
        nullableBooleanAdapter.toJson(writer, value.hideInQuestPage)
        writer.name("audience")
        nullableListOfStringAdapter.toJson(writer, value.audience)
        writer.endObject()
    }
}
