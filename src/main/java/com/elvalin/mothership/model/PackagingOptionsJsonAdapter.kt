/*
 * Converts PackagingOptions to and from a JSON object with the keys selectedOption and options,
 * passing each value to an adapter taken from the Moshi instance at construction. fromJson records
 * in a bit mask which keys were present. If both keys were present, it calls the two-argument
 * constructor. Otherwise it calls the Kotlin defaults constructor, which it finds by reflection
 * and caches in constructorRef. toJson writes both keys in a fixed order and rejects a null value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackagingOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<PackagingOptions>() {
    /**
     * Holds the defaults constructor after its first lookup, so later partial objects skip
     * reflection. Volatile makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PackagingOptions>? = null

    /**
     * selectName returns the index into this list: 0 for selectedOption, 1 for options, or -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectedOption", "options")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "selectedOption")

    private val nullableListOfPackagingOptionAdapter: JsonAdapter<List<PackagingOption>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            PackagingOption::class.java
        ), emptySet(), "options")

    /**
     * Capacity 38 is exactly the length of GeneratedJsonAdapter(PackagingOptions).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PackagingOptions").append(')')
    }

    override fun fromJson(reader: JsonReader): PackagingOptions {
        var selectedOption: Int? = null
        var options: List<PackagingOption>? = null
        // A set bit marks a parameter not yet read: bit 0 is selectedOption and bit 1 is options.
        // Starting at -1 means every bit is set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed rather than
                    // the constructor default.
                    selectedOption = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    options = nullableListOfPackagingOptionAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 means every property was read, so the defaults constructor is not needed
        return if (mask0 == -4) {
            PackagingOptions(selectedOption, options)
        } else {
            // The reflective lookup happens only when at least one key was absent.
            val localConstructor: Constructor<PackagingOptions> = this.constructorRef ?:
            PackagingOptions::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // With only selectedOption present, the mask is -2, so bit 1 tells the constructor to
            // use the default for options.
            localConstructor.newInstance(
                selectedOption,
                options,
                mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PackagingOptions?) {
        // Null is refused rather than written; the nullSafe wrapper named in the message is the
        // way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedOption")
        nullableIntAdapter.toJson(writer, value_.selectedOption)
        writer.name("options")
        nullableListOfPackagingOptionAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
