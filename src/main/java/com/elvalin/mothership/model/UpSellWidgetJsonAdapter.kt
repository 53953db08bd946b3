/*
 * Moshi adapter that maps the JSON keys title, description and products onto UpSellWidget, with
 * one nullable String adapter shared by the first two. fromJson clears one bit of mask0 for each
 * key it meets. It uses the plain constructor only when all three keys were present; otherwise it
 * passes the mask to a cached synthetic constructor so that absent fields get their declared
 * defaults. The type property is never read or written, so decoded widgets always carry its
 * default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class UpSellWidgetJsonAdapter (moshi: Moshi) : JsonAdapter<UpSellWidget>() {
    /**
     * Positions 0, 1 and 2 are the cases of the when in fromJson, so reordering these names would
     * send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "products")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> = moshi.adapter<List<Product>?>(
                Types.newParameterizedType(List::class.java, Product::class.java),
                emptySet(), "products"
            )

    @Volatile
    private var constructorRef: Constructor<UpSellWidget>? = null

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("UpSellWidget").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpSellWidget {
        var title: String? = null
        var description: String? = null
        var products: List<Product>? = null
        // Bits 0x1, 0x2 and 0x4 stand for title, description and products; bit 0x8, for type, is
        // never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    products = this.nullableListOfProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the three low bits are cleared. An object with only title leaves mask0
        // at 0xfffffffe, so the reflective path runs and description and products fall back to
        // null.
        if (mask0 == 0xfffffff8.toInt()) {
            return UpSellWidget(
                title = title,
                description = description,
                products = products
            )
        } else {
            // Set bits in mask0 mark parameters that were absent and take their default value
            val localConstructor: Constructor<UpSellWidget> = this.constructorRef ?: UpSellWidget::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java,
                Widget.Type::class.java, Integer.TYPE,
                kotlin.jvm.internal.DefaultConstructorMarker::class.java
            ).also {
                this.constructorRef = it
            }
            // The null passed in the type slot is ignored because bit 0x8 is still set, so the
            // default UP_SELL applies; the trailing null fills the marker parameter.
            return localConstructor.newInstance(title, description, products,
                null, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpSellWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("products")
        this.nullableListOfProductAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
