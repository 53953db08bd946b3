/*
 * Converts JSON objects to and from AddBasketProductSimple using the keys "quantity" and
 * "configuration". fromJson reads the object once and tracks in a bit mask whether configuration
 * was present. If it was, fromJson calls the primary constructor. If it was not, it calls a cached
 * reflective constructor that supplies the default. toJson writes both keys in a fixed order
 * through the same two delegate adapters, which are taken from the Moshi instance passed in.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AddBasketProductSimpleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddBasketProductSimple>() {
    /**
     * The index of each name here picks the branch in fromJson: 0 is quantity and 1 is
     * configuration.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("quantity", "configuration")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "quantity")

    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "configuration")

    /**
     * The constructor is looked up once and reused. Volatile makes a lookup done on one thread
     * visible to others; concurrent first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddBasketProductSimple>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AddBasketProductSimple)"

    override fun fromJson(reader: JsonReader): AddBasketProductSimple {
        var quantity: Int? = null
        var configuration: Any? = null

        // A cleared bit marks a property read from JSON; set bits use the constructor's defaults.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for an unlisted key without consuming it, so the key and its
            // value are skipped explicitly. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    quantity =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "quantity",
                            "quantity",
                            reader,
                        )
                }

                1 -> {
                    configuration = nullableAnyAdapter.fromJson(reader)
                    // 0xFFFFFFFD has every bit set except bit 1, so this clears only the
                    // configuration bit. Reading quantity clears no bit.
                    mask = mask and 0xFFFFFFFD.toInt()
                    continue
                }
            }
        }

        reader.endObject()

        // -3 means only bit 1 is cleared, so this branch runs exactly when configuration was read;
        // otherwise the mask stays -1.
        if (mask == -3) {
            return AddBasketProductSimple(
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                configuration = configuration,
            )
        } else {
            var localConstructor: Constructor<AddBasketProductSimple>? =
                constructorRef
            if (localConstructor == null) {
                // Kotlin's default-argument constructor takes the declared parameters, then an Int
                // mask whose set bits request defaults, then a marker that is passed as null.
                localConstructor =
                    AddBasketProductSimple::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                configuration,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddBasketProductSimple?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)

        writer.name("configuration")
        nullableAnyAdapter.toJson(writer, value_.configuration)

        writer.endObject()
    }
}
