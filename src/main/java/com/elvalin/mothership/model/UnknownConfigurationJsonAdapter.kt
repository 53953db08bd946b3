/*
 * Reads and writes UnknownConfiguration as a JSON object with the single key productType, and
 * hands that value to Moshi's adapter for Configuration.ProductType. fromJson walks the keys and
 * records in a bit mask which constructor parameters it saw. It then calls the constructor
 * directly, or goes through a cached synthetic defaults constructor when a parameter was absent.
 * toJson writes the same single key back.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class UnknownConfigurationJsonAdapter (
    moshi: Moshi
) : JsonAdapter<UnknownConfiguration>() {
    /**
     * selectName below returns 0 for productType and -1 for any other key, which is then skipped
     * together with its value.
     */
    private val options = JsonReader.Options.of("productType")

    private val nullableProductTypeAdapter = moshi.adapter<Configuration.ProductType?>(
        Configuration.ProductType::class.java, emptySet(), "productType"
    )

    /**
     * The constructor is looked up on the first read that misses the key and reused after that;
     * concurrent first reads may each look it up before one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<UnknownConfiguration>? = null

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        // Capacity 42 is the exact result length: 21 characters of prefix, 20 of class name and
        // the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("UnknownConfiguration").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UnknownConfiguration {
        var productType: Configuration.ProductType? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productType = nullableProductTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is ever cleared, so the direct call runs exactly when productType appeared,
        // even as JSON null. An empty object leaves mask0 at -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return UnknownConfiguration(
                productType = productType,
            )
        } else {
            // Set bits in mask0 mark parameters that were absent and take their default value
            val localConstructor: Constructor<UnknownConfiguration> = this.constructorRef ?:
            UnknownConfiguration::class.java.getDeclaredConstructor(
                Configuration.ProductType::class.java,
                Integer.TYPE,
                kotlin.jvm.internal.DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                productType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnknownConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productType")
        nullableProductTypeAdapter.toJson(writer, value_.productType)
        writer.endObject()
    }
}
