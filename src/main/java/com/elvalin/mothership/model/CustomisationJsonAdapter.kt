/*
 * Reads and writes Customisation as a JSON object with a single "type" key, passing the value to
 * the Moshi adapter for Customisation.Type. While reading, a bit mask records whether the key
 * appeared. The adapter then calls either the plain constructor or, through reflection, the Kotlin
 * default-arguments constructor, so that a missing property keeps its declared default. Unknown
 * keys are skipped.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CustomisationJsonAdapter(moshi: Moshi) : JsonAdapter<Customisation>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type"
    )

    private val nullableTypeAdapter: JsonAdapter<Customisation.Type?> = moshi.adapter(
        Customisation.Type::class.java,
        emptySet(), "type"
    )

    @Volatile
    private var constructorRef: Constructor<Customisation>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Customisation").append(')')
    }

    override fun fromJson(reader: JsonReader): Customisation {
        var localConstructorRef = constructorRef
        var type: Customisation.Type? = null
        // Each set bit marks a parameter that is still to be defaulted; reading "type" clears bit
        // 0, which gives 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return Customisation(
                type = type,
            )
        }
        // Key absent: the mask stays -1, so the synthetic constructor applies the default for
        // type. The constructor is looked up by reflection only while the cached field is null.
        if (localConstructorRef == null) {
            @Suppress("UNCHECKED_CAST")
            localConstructorRef = Customisation::class.java.getDeclaredConstructor(Customisation.Type::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            constructorRef = localConstructorRef
        }
        // The arguments are the value, the mask that tells the constructor which parameters to
        // default, and null for the DefaultConstructorMarker slot.
        return localConstructorRef.newInstance(
            type,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Customisation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The "type" name is always written, and the value goes to the Type adapter even when it
        // is null.
        writer.beginObject()
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
