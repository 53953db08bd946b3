/*
 * Converts JSON objects to and from Address, reading the fourteen keys listed in options and
 * skipping any others. fromJson reads each value into a local, then clears that property's bit in
 * a mask, so the finished mask records which keys appeared. If all fourteen keys were seen,
 * fromJson calls the primary constructor directly. Otherwise it calls a reflective
 * default-argument constructor, cached in constructorRef, which fills the missing properties with
 * their null defaults. toJson writes the same fourteen keys in the same order through two delegate
 * adapters, one for strings and one for booleans.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Address>() {
    /**
     * Position in this list is the branch number in fromJson and also the bit cleared for that
     * key. For example, "city" is index 7 and clears bit 7.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "firstName",
            "lastName",
            "company",
            "telephone",
            "streetLine1",
            "streetLine2",
            "city",
            "county",
            "postCode",
            "country",
            "defaultShipping",
            "defaultBilling",
            "collectionPoint",
        )

    /**
     * One string adapter serves all eleven string properties. The name "id" passed here is only
     * the property name attached to the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Boolean, so the adapter can read and write JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "defaultShipping")

    /**
     * Filled on first use by the default-argument path. Volatile makes the cached value visible
     * across threads; two racing first calls each perform the lookup and store an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Address)"

    override fun fromJson(reader: JsonReader): Address {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var company: String? = null
        var telephone: String? = null
        var streetLine1: String? = null
        var streetLine2: String? = null
        var city: String? = null
        var county: String? = null
        var postCode: String? = null
        var country: String? = null
        var defaultShipping: Boolean? = null
        var defaultBilling: Boolean? = null
        var collectionPoint: Boolean? = null

        // A cleared bit marks a property read from JSON; set bits use the constructor's defaults.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // A -1 from selectName means the key is not in options; the name is not consumed, so
            // it and its value are skipped. Duplicate keys keep the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Each branch clears the bit matching its index. Here 0xFFFFFFFE clears bit 0,
                    // and an explicit JSON null still clears it.
                    mask = mask and 0xFFFFFFFE.toInt()
                    continue
                }

                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                    continue
                }

                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                    continue
                }

                3 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                    continue
                }

                4 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                    continue
                }

                5 -> {
                    streetLine1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                    continue
                }

                6 -> {
                    streetLine2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                    continue
                }

                7 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                    continue
                }

                8 -> {
                    county = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                    continue
                }

                9 -> {
                    postCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                    continue
                }

                10 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                    continue
                }

                11 -> {
                    defaultShipping = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                    continue
                }

                12 -> {
                    defaultBilling = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                    continue
                }

                13 -> {
                    collectionPoint = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                    continue
                }
            }
        }

        reader.endObject()

        // -16384 is 0xFFFFC000, with bits 0 through 13 cleared, so this branch runs only when all
        // fourteen keys appeared. For example, input with only "id" and "city" leaves mask
        // 0xFFFFFF7E and takes the reflective path.
        return if (mask == -16384) {
            Address(
                id = id,
                firstName = firstName,
                lastName = lastName,
                company = company,
                telephone = telephone,
                streetLine1 = streetLine1,
                streetLine2 = streetLine2,
                city = city,
                county = county,
                postCode = postCode,
                country = country,
                defaultShipping = defaultShipping,
                defaultBilling = defaultBilling,
                collectionPoint = collectionPoint,
            )
        } else {
            var localConstructor: Constructor<Address>? = constructorRef
            if (localConstructor == null) {
                // The parameter types must match the Kotlin default-argument constructor exactly.
                // That means the fourteen properties in declaration order, boxed Booleans, then
                // the Int mask and the marker type; any mismatch makes the lookup throw.
                localConstructor =
                    Address::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = localConstructor
            }
            // Arguments follow the same order as the lookup above. Set bits in the mask make the
            // constructor ignore the passed null and use the default, and the trailing null fills
            // the marker slot.
            localConstructor.newInstance(
                id,
                firstName,
                lastName,
                company,
                telephone,
                streetLine1,
                streetLine2,
                city,
                county,
                postCode,
                country,
                defaultShipping,
                defaultBilling,
                collectionPoint,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Address?,
    ) {
        // A null Address is rejected here; nullSafe() is the way to emit JSON null for a missing
        // value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is handed to its adapter, null or not, in the same key order that options
        // uses.
        writer.beginObject()

        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)

        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)

        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)

        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value_.telephone)

        writer.name("streetLine1")
        nullableStringAdapter.toJson(writer, value_.streetLine1)

        writer.name("streetLine2")
        nullableStringAdapter.toJson(writer, value_.streetLine2)

        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)

        writer.name("county")
        nullableStringAdapter.toJson(writer, value_.county)

        writer.name("postCode")
        nullableStringAdapter.toJson(writer, value_.postCode)

        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)

        writer.name("defaultShipping")
        nullableBooleanAdapter.toJson(writer, value_.defaultShipping)

        writer.name("defaultBilling")
        nullableBooleanAdapter.toJson(writer, value_.defaultBilling)

        writer.name("collectionPoint")
        nullableBooleanAdapter.toJson(writer, value_.collectionPoint)

        writer.endObject()
    }
}
