/*
 * Converts ComplexionProfileResponse to and from a JSON object with Moshi. Reading gathers the
 * eight known keys into locals, skips any other key and records in a bit mask which keys appeared.
 * That mask then picks between the plain constructor and Kotlin's default-arguments constructor,
 * which is found by reflection once and cached. Writing emits all eight names in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ComplexionProfileResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ComplexionProfileResponse>() {
    /**
     * The position of each name here is the selectName result handled in fromJson, so this order
     * must match the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "snowplowId",
            "productName",
            "productShade",
            "sku",
            "skus",
            "mimeRid",
            "mimeCid",
            "attributionDate",
            )

    /**
     * One adapter serves all seven string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "snowplowId")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "attributionDate")

    /**
     * Caches the default-arguments constructor. Two threads may both look it up, but each stores
     * an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ComplexionProfileResponse>? = null

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("ComplexionProfileResponse").append(')')
        }

    /**
     * Locals start at null, matching the constructor defaults, so an absent key and an explicit
     * null give the same object.
     */
    override fun fromJson(reader: JsonReader): ComplexionProfileResponse {
        var snowplowId: String? = null
        var productName: String? = null
        var productShade: String? = null
        var sku: String? = null
        var skus: String? = null
        var mimeRid: String? = null
        var mimeCid: String? = null
        var attributionDate: OffsetDateTime? = null

        // Bit i stays set while the key at options index i is unread. Reading that key clears the
        // bit, even when its value is JSON null, and a repeated key overwrites the earlier value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unknown key and skipValue
                    // consumes its value, including any nested object or array.
                    reader.skipValue()
                }

                0 -> {
                    snowplowId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    productName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    productShade = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    skus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    mimeRid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    mimeCid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    attributionDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // All eight low bits cleared means every key was present, so the plain constructor takes
        // the values directly.
        if (mask == 0xffffff00.toInt()) {
            return ComplexionProfileResponse(
                snowplowId = snowplowId,
                productName = productName,
                productShade = productShade,
                sku = sku,
                skus = skus,
                mimeRid = mimeRid,
                mimeCid = mimeCid,
                attributionDate = attributionDate,
                )
        } else {
            // Otherwise the set bits tell the synthetic constructor which parameters take their
            // defaults. For example, if only sku and attributionDate are present, bits 3 and 7 are
            // cleared and the mask is 0xffffff77.
            val localConstructor: Constructor<ComplexionProfileResponse> = this.constructorRef ?:
                    ComplexionProfileResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    OffsetDateTime::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot that Kotlin adds to that
            // constructor.
            return localConstructor.newInstance(
                snowplowId,
                productName,
                productShade,
                sku,
                skus,
                mimeRid,
                mimeCid,
                attributionDate,
                mask,
                null,
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ComplexionProfileResponse?) {
        if (value_ == null) {
            // A null value is rejected rather than written; wrapping the adapter with nullSafe()
            // writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to the nested adapters rather than being skipped here.
        writer.beginObject()
        writer.name("snowplowId")
        nullableStringAdapter.toJson(writer, value_.snowplowId)
        writer.name("productName")
        nullableStringAdapter.toJson(writer, value_.productName)
        writer.name("productShade")
        nullableStringAdapter.toJson(writer, value_.productShade)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("skus")
        nullableStringAdapter.toJson(writer, value_.skus)
        writer.name("mimeRid")
        nullableStringAdapter.toJson(writer, value_.mimeRid)
        writer.name("mimeCid")
        nullableStringAdapter.toJson(writer, value_.mimeCid)
        writer.name("attributionDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.attributionDate)
        writer.endObject()
    }
}
