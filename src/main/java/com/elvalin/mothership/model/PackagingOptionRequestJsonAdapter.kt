/*
 * Converts PackagingOptionRequest to and from JSON with a single List<String> child adapter.
 * Reading keeps only selectedSkus and skips every other key. A one-bit mask records whether that
 * key appeared, which picks between the primary constructor and a cached reflective one that
 * applies the default. Writing always emits the selectedSkus name.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackagingOptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PackagingOptionRequest>() {

    @Volatile
    private var constructorRef: Constructor<PackagingOptionRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("selectedSkus")

    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "selectedSkus")

    override fun toString(): String = "GeneratedJsonAdapter(PackagingOptionRequest)"

    override fun fromJson(reader: JsonReader): PackagingOptionRequest {
        var selectedSkus: List<String>? = null
        // A bit still set marks a property that was absent and takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    selectedSkus = listOfStringAdapter.fromJson(reader)
                    // The mask is set outright rather than bit-cleared, since bit 0 is its only
                    // bit. A repeated key still gives -2 and keeps its last list.
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present, even with a JSON null value; -1 means it never appeared.
        if (mask == -2) {
            return PackagingOptionRequest(
                selectedSkus = selectedSkus
            )
        }
        // The property was absent: go through the constructor that fills in the default
        val localConstructor: Constructor<PackagingOptionRequest> = this.constructorRef
                ?: PackagingOptionRequest::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Mask -1 marks the only parameter as absent, so the declared default, also null, replaces
        // the read value.
        return localConstructor.newInstance(selectedSkus, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: PackagingOptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedSkus")
        listOfStringAdapter.toJson(writer, value.selectedSkus)
        writer.endObject()
    }
}
