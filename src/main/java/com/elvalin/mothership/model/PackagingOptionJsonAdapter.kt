/*
 * Converts PackagingOption to and from JSON field by field, using one child adapter per property
 * type taken from the Moshi instance at construction. Reading walks the object once, stores each
 * recognised key and clears that key's bit in a mask, and skips unknown keys. If all nine keys
 * appeared, the primary constructor is called directly; otherwise a cached reflective constructor
 * that takes the mask supplies defaults for the absent properties. Writing emits every key name in
 * a fixed order and leaves null handling to the child adapters and the writer's settings.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackagingOptionJsonAdapter(moshi: Moshi) : JsonAdapter<PackagingOption>() {

    @Volatile
    private var constructorRef: Constructor<PackagingOption>? = null

    /**
     * This key order fixes the index selectName returns in fromJson and that index's mask bit
     * (index n clears 1 shl n), so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skuId", "title", "shortTitle",
            "description", "image", "price", "availability", "quantityOnHand", "packagingExtras")

    /**
     * One String adapter serves skuId, title, shortTitle and description alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "skuId")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
            "image")

    private val amountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java, emptySet(),
            "price")

    private val availabilityAdapter: JsonAdapter<PackagingOption.Availability?> =
            moshi.adapter(PackagingOption.Availability::class.java, emptySet(), "availability")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null becomes a null Int instead
     * of failing as a primitive.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "quantityOnHand")

    private val listOfPackagingExtraAdapter: JsonAdapter<List<PackagingExtra>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PackagingExtra::class.java),
            emptySet(), "packagingExtras")

    override fun toString(): String = "GeneratedJsonAdapter(PackagingOption)"

    override fun fromJson(reader: JsonReader): PackagingOption {
        var skuId: String? = null
        var title: String? = null
        var shortTitle: String? = null
        var description: String? = null
        var image: Image? = null
        var price: Amount? = null
        var availability: PackagingOption.Availability? = null
        var quantityOnHand: Int? = null
        var packagingExtras: List<PackagingExtra>? = null
        // A bit still set marks a property that was absent and takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unlisted name, whose name
            // and value must still be consumed to keep the reader in step.
            when (reader.selectName(options)) {
                0 -> {
                    skuId = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    shortTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    image = imageAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    price = amountAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    availability = availabilityAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    quantityOnHand = intAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    packagingExtras = listOfPackagingExtraAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All nine keys clear bits 0 to 8, leaving ~0x1FF, which is -512. If only price is
        // missing, bit 5 stays set and the mask is -480, so this path is skipped. A repeated key
        // keeps its last value, and its bit is already clear.
        if (mask == -512) {
            return PackagingOption(
                skuId = skuId,
                title = title,
                shortTitle = shortTitle,
                description = description,
                image = image,
                price = price,
                availability = availability,
                quantityOnHand = quantityOnHand,
                packagingExtras = packagingExtras
            )
        }
        // Some properties were absent: go through the constructor that fills in defaults
        val localConstructor: Constructor<PackagingOption> = this.constructorRef
                ?: PackagingOption::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, Image::class.java, Amount::class.java,
                        PackagingOption.Availability::class.java, Int::class.javaObjectType, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The parameter types above must match PackagingOption's constructor order, followed by
        // the Int mask and the marker. Set bits tell that constructor which arguments to replace
        // with their defaults. Because every default here is null, the result currently equals the
        // direct call.
        return localConstructor.newInstance(skuId, title, shortTitle, description, image, price,
                availability, quantityOnHand, packagingExtras, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: PackagingOption?) {
        // Only a null top-level value is rejected; null properties go on to their child adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skuId")
        stringAdapter.toJson(writer, value.skuId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("shortTitle")
        stringAdapter.toJson(writer, value.shortTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("price")
        amountAdapter.toJson(writer, value.price)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value.availability)
        writer.name("quantityOnHand")
        intAdapter.toJson(writer, value.quantityOnHand)
        writer.name("packagingExtras")
        listOfPackagingExtraAdapter.toJson(writer, value.packagingExtras)
        writer.endObject()
    }
}
