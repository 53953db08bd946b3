/*
 * Converts PackagingAccessory to and from JSON objects. fromJson reads each known key into a
 * nullable local, skips unknown keys, and then builds the object from those locals. A bit mask
 * records whether dropdownTitle appeared, which chooses between the plain constructor and the
 * defaults constructor. The defaults constructor is looked up once and then cached. toJson writes
 * all seven keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for PackagingAccessory
 */
class PackagingAccessoryJsonAdapter(moshi: Moshi) : JsonAdapter<PackagingAccessory>() {
    
    /**
     * The order of these names fixes the index that selectName returns, so the when branches 0 to
     * 6 in fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pillTitle", "accessoryTitle", "accessoryImage", "categoryCode", 
        "priority", "confirmationDisplayType", "dropdownTitle"
    )
    
    /**
     * One String adapter serves all four required string fields; fromJson rejects a null it
     * returns, so that check is not left to the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pillTitle")
    private val pictureAdapter: JsonAdapter<Picture> = moshi.adapter(Picture::class.java, emptySet(), "accessoryImage")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")
    /**
     * Same String type as stringAdapter, but a null result is accepted here because dropdownTitle
     * may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dropdownTitle")

    @Volatile
    private var constructorRef: Constructor<PackagingAccessory>? = null

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(PackagingAccessory)") }
    
    /**
     * Required fields are checked twice: once for an explicit JSON null while reading, and once
     * for an absent key after the object ends.
     */
    override fun fromJson(reader: JsonReader): PackagingAccessory {
        var pillTitle: String? = null
        var accessoryTitle: String? = null
        var accessoryImage: Picture? = null
        var categoryCode: String? = null
        var priority: Int? = null
        var confirmationDisplayType: String? = null
        var dropdownTitle: String? = null
        // Bit 6 is cleared when dropdownTitle is present in the JSON
        var mask0 = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "pillTitle": null throws unexpectedNull here, while a missing key
                // throws missingProperty only after the loop.
                0 -> pillTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pillTitle", "pillTitle", reader)
                1 -> accessoryTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessoryTitle", "accessoryTitle", reader)
                2 -> accessoryImage = pictureAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessoryImage", "accessoryImage", reader)
                3 -> categoryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryCode", "categoryCode", reader)
                4 -> priority = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("priority", "priority", reader)
                5 -> confirmationDisplayType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("confirmationDisplayType", "confirmationDisplayType", reader)
                6 -> {
                    // An explicit JSON null is accepted, and the key still counts as present, so
                    // the mask bit is cleared either way.
                    dropdownTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // JSON do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // 0xffffffbf is -1 minus 64, so it matches only when bit 6 was cleared. For example,
        // {"dropdownTitle":"x",…} takes this branch, while JSON without that key leaves mask0 at
        // -1 and goes to the else branch.
        if (mask0 == 0xffffffbf.toInt()) {
            return PackagingAccessory(
                pillTitle = pillTitle ?: throw Util.missingProperty("pillTitle", "pillTitle", reader),
                accessoryTitle = accessoryTitle
                    ?: throw Util.missingProperty("accessoryTitle", "accessoryTitle", reader),
                accessoryImage = accessoryImage
                    ?: throw Util.missingProperty("accessoryImage", "accessoryImage", reader),
                categoryCode = categoryCode
                    ?: throw Util.missingProperty("categoryCode", "categoryCode", reader),
                priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
                confirmationDisplayType = confirmationDisplayType
                    ?: throw Util.missingProperty("confirmationDisplayType", "confirmationDisplayType", reader),
                dropdownTitle = dropdownTitle
            )
        } else {
            // Use the synthetic defaults constructor so absent optional values get their defaults
            val localConstructor: Constructor<PackagingAccessory> = this.constructorRef
                ?: PackagingAccessory::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Picture::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the seven fields, then mask0, whose set bit 6 makes the
            // constructor use dropdownTitle's default, then null for the marker slot; missing
            // required fields still throw before the call.
            return localConstructor.newInstance(
                pillTitle ?: throw Util.missingProperty("pillTitle", "pillTitle", reader),
                accessoryTitle ?: throw Util.missingProperty("accessoryTitle", "accessoryTitle", reader),
                accessoryImage ?: throw Util.missingProperty("accessoryImage", "accessoryImage", reader),
                categoryCode ?: throw Util.missingProperty("categoryCode", "categoryCode", reader),
                priority ?: throw Util.missingProperty("priority", "priority", reader),
                confirmationDisplayType
                    ?: throw Util.missingProperty("confirmationDisplayType", "confirmationDisplayType", reader),
                dropdownTitle,
                mask0,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: PackagingAccessory?) {
        // Null must be handled by a nullSafe() wrapper; this adapter writes only non-null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pillTitle")
        stringAdapter.toJson(writer, value_.pillTitle)
        writer.name("accessoryTitle")
        stringAdapter.toJson(writer, value_.accessoryTitle)
        writer.name("accessoryImage")
        pictureAdapter.toJson(writer, value_.accessoryImage)
        writer.name("categoryCode")
        stringAdapter.toJson(writer, value_.categoryCode)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("confirmationDisplayType")
        stringAdapter.toJson(writer, value_.confirmationDisplayType)
        // The dropdownTitle name is written on every call, even when its value is null.
        writer.name("dropdownTitle")
        nullableStringAdapter.toJson(writer, value_.dropdownTitle)
        writer.endObject()
    }
}
