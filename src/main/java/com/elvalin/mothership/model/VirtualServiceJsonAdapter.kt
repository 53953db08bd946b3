/*
 * Maps VirtualService to and from a JSON object of sixteen optional keys through Moshi. fromJson
 * walks the object once, matches each key against options, decodes its value with the adapter for
 * that property's type and clears the matching bit in a mask, skipping unknown keys. After the
 * object closes, the mask decides between the plain constructor, used when every key appeared, and
 * a reflective constructor that applies defaults for unseen keys. toJson writes all sixteen names
 * in the order of options, using the same nested adapters, which are built once in the
 * constructor.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@kotlin.Suppress("DEPRECATION", "unused")
class VirtualServiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VirtualService>() {
    @Volatile
    private var constructorRef: Constructor<VirtualService>? = null

    /**
     * The position in this list is the value selectName returns, so this order must match the when
     * branches in fromJson: id is 0 and virtualServiceDetails is 15.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sku", "title", "subtitle", "description",
        "longDescription", "additionalDescription", "price", "category", "badge", "href", "image", "rollOverImage",
        "availability", "type", "virtualServiceDetails")

    /**
     * One nullable String adapter serves all ten String properties, both when reading and when
     * writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "id")

    private val nullableAmountContainerAdapter: JsonAdapter<AmountContainer?> =
        moshi.adapter(AmountContainer::class.java, kotlin.collections.emptySet(), "price")

    /**
     * Shared by image and rollOverImage.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
        kotlin.collections.emptySet(), "image")

    private val nullableAvailabilityAdapter: JsonAdapter<VirtualService.Availability?> =
        moshi.adapter(VirtualService.Availability::class.java, kotlin.collections.emptySet(), "availability")

    private val nullableTypeAdapter: JsonAdapter<VirtualService.Type?> =
        moshi.adapter(VirtualService.Type::class.java, kotlin.collections.emptySet(), "type")

    private val nullableVirtualServiceDetailsAdapter: JsonAdapter<VirtualServiceDetails?> =
        moshi.adapter(VirtualServiceDetails::class.java, kotlin.collections.emptySet(), "virtualServiceDetails")

    /**
     * Capacity 36 is the exact length of the result: 21 for the prefix, 14 for the type name, 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VirtualService").append(')')
    }

    /**
     * Reads one JSON object and returns a VirtualService; the reader must be at the object's start
     * and is left just past its closing brace.
     */
    override fun fromJson(reader: JsonReader): VirtualService {
        reader.beginObject()
        // Each property starts as null and stays null if its key never appears; the mask, not the
        // value, records whether a key was seen.
        var id: String? = null
        var sku: String? = null
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var longDescription: String? = null
        var additionalDescription: String? = null
        var price: AmountContainer? = null
        var category: String? = null
        var badge: String? = null
        var href: String? = null
        var image: Image? = null
        var rollOverImage: Image? = null
        var availability: VirtualService.Availability? = null
        var type: VirtualService.Type? = null
        var virtualServiceDetails: VirtualServiceDetails? = null
        // Bit n stands for option n: it starts set and is cleared when that key is read, even if
        // its value is JSON null. Only the low 16 bits are ever touched.
        var mask0 = -1
        // Keys may arrive in any order; a repeated key overwrites the earlier value and its bit
        // stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // String? id
                    id = nullableStringAdapter.fromJson(reader)
                    // Bit 0 is for id; each later branch clears the next power of two, up to 32768
                    // for virtualServiceDetails.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // String? sku
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // String? title
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // String? subtitle
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // String? description
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // String? longDescription
                    longDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // String? additionalDescription
                    additionalDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // AmountContainer? price
                    price = nullableAmountContainerAdapter.fromJson(reader)
                    // Example: an object with only id and price clears bits 0 and 7, leaving
                    // 0xffffff7e.
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    // String? category
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    // String? badge
                    badge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    // String? href
                    href = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    // Image? image
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    // Image? rollOverImage
                    rollOverImage = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    // VirtualService.Availability? availability
                    availability = nullableAvailabilityAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    // VirtualService.Type? type
                    type = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    // VirtualServiceDetails? virtualServiceDetails
                    virtualServiceDetails = nullableVirtualServiceDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is skipped, including any nested object or array, so unknown
                    // keys do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace that ended the loop.
        reader.endObject()

        // 0xffff0000 is the mask after all sixteen keys were read, with bits 0 to 15 cleared. Only
        // then is every argument known; any other mask, such as 0xffffff7e from the example above,
        // falls through to the reflective constructor.
        @Suppress("KotlinConstantConditions")
        if (mask0 == 0xffff0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VirtualService(
                id = id,
                sku = sku,
                title = title,
                subtitle = subtitle,
                description = description,
                longDescription = longDescription,
                additionalDescription = additionalDescription,
                price = price,
                category = category,
                badge = badge,
                href = href,
                image = image,
                rollOverImage = rollOverImage,
                availability = availability,
                type = type,
                virtualServiceDetails = virtualServiceDetails)
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<VirtualService> = this.constructorRef
            ?: VirtualService::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                AmountContainer::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Image::class.java,
                Image::class.java,
                VirtualService.Availability::class.java,
                VirtualService.Type::class.java,
                VirtualServiceDetails::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The defaults constructor takes the sixteen property types in declaration order, then the
        // int mask and the marker type; it is looked up once and stored in constructorRef. Each
        // bit still set in mask0 marks an unseen key whose default the constructor supplies, and
        // the final null fills the marker slot.
        return localConstructor.newInstance(
            id,
            sku,
            title,
            subtitle,
            description,
            longDescription,
            additionalDescription,
            price,
            category,
            badge,
            href,
            image,
            rollOverImage,
            availability,
            type,
            virtualServiceDetails,
            mask0,
            null
        )
    }

    /**
     * Writes a non-null VirtualService as one JSON object; a null value throws, so callers that
     * may hold null need the nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: VirtualService?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written and then its value through the same adapter used when reading, in
        // the order of options; null properties are handed to the adapter as null.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("longDescription")
        nullableStringAdapter.toJson(writer, value_.longDescription)

        writer.name("additionalDescription")
        nullableStringAdapter.toJson(writer, value_.additionalDescription)

        writer.name("price")
        nullableAmountContainerAdapter.toJson(writer, value_.price)

        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)

        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)

        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)

        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)

        writer.name("rollOverImage")
        nullableImageAdapter.toJson(writer, value_.rollOverImage)

        writer.name("availability")
        nullableAvailabilityAdapter.toJson(writer, value_.availability)

        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)

        writer.name("virtualServiceDetails")
        nullableVirtualServiceDetailsAdapter.toJson(writer, value_.virtualServiceDetails)
        // Closes the object; since the names written match options exactly, fromJson can read this
        // output back.
        writer.endObject()
    }
}
