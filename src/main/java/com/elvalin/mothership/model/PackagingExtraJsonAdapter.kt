/*
 * Reads and writes PackagingExtra as a JSON object through Moshi, passing the nested Image, Amount
 * and availability enum values to their own delegate adapters. fromJson gathers the nine
 * properties into locals and records which keys appeared as cleared bits in an int mask. If every
 * key appeared it calls the data class constructor directly; otherwise it goes through a
 * reflective default-argument constructor cached in a volatile field. toJson does the reverse and
 * emits the keys in the order of the option table.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PackagingExtraJsonAdapter(moshi: Moshi) : JsonAdapter<PackagingExtra>() {
    /**
     * A key's index in this table equals its when branch in fromJson and its bit there: skuId is 0
     * with bit 0x1, and selected is 8 with bit 0x100.
     */
    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "skuId")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(
        Image::class.java,
        setOf(),
        "image"
    )

    private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(
        Amount::class.java,
        setOf(),
        "price"
    )

    /**
     * Enum mapping is left to whatever adapter Moshi supplies for Availability.
     */
    private val nullableAvailabilityAdapter: JsonAdapter<PackagingExtra.Availability?> =
        moshi.adapter(PackagingExtra.Availability::class.java, setOf(), "availability")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        setOf(),
        "quantityOnHand"
    )

    /**
     * Boxed Boolean, so an unset selection stays null instead of becoming false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        setOf(),
        "selected"
    )

    /**
     * Stays null until the first input that lacks at least one key; fromJson reads it once into a
     * local so each call works with a single value.
     */
    @Volatile
    private var constructorRef: Constructor<PackagingExtra>? = null

    init {
        val options1: JsonReader.Options = JsonReader.Options.of(
            "skuId",
            "title",
            "shortTitle",
            "description",
            "image",
            "price",
            "availability",
            "quantityOnHand",
            "selected"
        )
        options = options1
    }

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(PackagingExtra)").toString()
    }

    override fun fromJson(reader: JsonReader): PackagingExtra {
        var skuId: kotlin.String? = null
        var title: kotlin.String? = null
        var shortTitle: kotlin.String? = null
        var description: kotlin.String? = null
        var image: Image? = null
        var price: Amount? = null
        var availability: PackagingExtra.Availability? = null
        var quantityOnHand: kotlin.Int? = null
        var selected: kotlin.Boolean? = null
        // Mask of absent keys: -1 has every bit set, and branch n clears bit 1 shl n.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The value is consumed however deeply it is nested, which leaves the reader
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    skuId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    shortTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    price = nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    availability = nullableAvailabilityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // If quantityOnHand is missing, bit 0x80 stays set and the constructor's
                    // default applies instead.
                    quantityOnHand = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    selected = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Full-presence check, since nine keys clear exactly the low nine bits. Example: a payload
        // with only skuId, title and selected leaves mask0 = 0xfffffefc, so the reflective path is
        // taken with bits 0x4 through 0x80 still set.
        if (mask0 == 0xfffffe00.toInt()) {
            return PackagingExtra(
                skuId = skuId,
                title = title,
                shortTitle = shortTitle,
                description = description,
                image = image,
                price = price,
                availability = availability,
                quantityOnHand = quantityOnHand,
                selected = selected
            )
        } else {
            // Some fields were absent: go through the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<PackagingExtra>? = this.constructorRef
            val tmp_constructorRef: Constructor<PackagingExtra>
            if (localConstructor == null) {
                // Looks up the constructor taking the nine nullable property types, then an int
                // mask and the marker type; if this list does not match the class's properties,
                // the lookup throws NoSuchMethodException on first use.
                tmp_constructorRef = PackagingExtra::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    Image::class.java, Amount::class.java,
                    PackagingExtra.Availability::class.java, kotlin.Int::class.javaObjectType,
                    kotlin.Boolean::class.javaObjectType, kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = tmp_constructorRef
            } else {
                tmp_constructorRef = localConstructor
            }
            // An exception thrown inside the constructor reaches the caller wrapped in
            // InvocationTargetException rather than directly.
            return tmp_constructorRef.newInstance(
                skuId,
                title,
                shortTitle,
                description,
                image,
                price,
                availability,
                quantityOnHand,
                selected,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PackagingExtra?) {
        // The same rule applies as for the category adapter: a null value is never written as JSON
        // null here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output follows property order, not input order, so a parse and rewrite can reorder keys
        // and drops any unknown ones.
        writer.beginObject()
        writer.name("skuId")
        nullableStringAdapter.toJson(writer, value_.skuId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("shortTitle")
        nullableStringAdapter.toJson(writer, value_.shortTitle)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("price")
        nullableAmountAdapter.toJson(writer, value_.price)
        writer.name("availability")
        nullableAvailabilityAdapter.toJson(writer, value_.availability)
        writer.name("quantityOnHand")
        nullableIntAdapter.toJson(writer, value_.quantityOnHand)
        writer.name("selected")
        nullableBooleanAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
