/*
 * Reads and writes LoyaltyCoinShopItemContent as a JSON object with four optional properties.
 * fromJson walks the object once, sends each recognised name to a delegate adapter and clears one
 * mask bit per property seen. After the object closes, the mask picks between the plain
 * constructor and a cached reflective constructor that applies Kotlin defaults for absent
 * properties. toJson writes all four names in fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LoyaltyCoinShopItemContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyCoinShopItemContent>() {

    /**
     * Each name's index here is both its case number in fromJson and its bit in mask, so
     * reordering or adding names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("title", "description", "actionCopy", "image")

    /**
     * One adapter serves title, description and actionCopy; the "title" argument only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<LoyaltyCoinShopItemContent>? = null

    override fun toString() = "GeneratedJsonAdapter(LoyaltyCoinShopItemContent)"

    override fun fromJson(reader: JsonReader): LoyaltyCoinShopItemContent {
        var title: String? = null
        var description: String? = null
        var actionCopy: String? = null
        var image: Image? = null
        // All bits start set. A property's bit is cleared even when its JSON value is null, so an
        // explicit null overrides the default while a missing key keeps it.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue(); continue
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv(); continue
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv(); continue
                }
                2 -> {
                    actionCopy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv(); continue
                }
                3 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 8.inv(); continue
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the low four bits cleared, so every property was present. Example: only
        // title and image gives -1 & ~1 & ~8 = -10, so description and actionCopy take defaults
        // through the path below.
        if (mask == -16) {
            return LoyaltyCoinShopItemContent(title, description, actionCopy, image)
        }

        // The parameter list is the four property types plus the Int mask and the marker of
        // Kotlin's default-argument constructor, so it must track the class's constructor
        // signature.
        val ctor = constructorRef ?: LoyaltyCoinShopItemContent::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            Image::class.java, Int::class.javaPrimitiveType,
            com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return ctor.newInstance(title, description, actionCopy, image, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyCoinShopItemContent?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title"); nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description"); nullableStringAdapter.toJson(writer, value_.description)
        writer.name("actionCopy"); nullableStringAdapter.toJson(writer, value_.actionCopy)
        writer.name("image"); nullableImageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
