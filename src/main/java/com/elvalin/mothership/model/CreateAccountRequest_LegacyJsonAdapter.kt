/*
 * Converts CreateAccountRequest.Legacy to and from a JSON object with Moshi, using the keys
 * firstName, lastName, email, password, newsletterOptIn and subscriptions. toJson writes all six
 * keys in a fixed order through the nullable adapters. fromJson reads keys in any order and clears
 * one bit of a mask per key it finds. It then calls the ordinary constructor when every key was
 * present, or otherwise the cached Kotlin default-argument constructor, which fills in the missing
 * properties.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateAccountRequest_LegacyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateAccountRequest.Legacy>() {
    /**
     * Here key index i clears bit i in fromJson, because the keys follow the constructor parameter
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstName",
            "lastName",
            "email",
            "password",
            "newsletterOptIn",
            "subscriptions",
        )

    /**
     * Shared by the four String properties, and it reads and writes JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )

    /**
     * Uses the boxed Boolean class so the adapter can carry JSON null as well as true and false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "newsletterOptIn",
        )

    private val nullableMarketingSubscriptionRequestSubscriptionsAdapter:
        JsonAdapter<MarketingSubscriptionRequestSubscriptions?> =
        moshi.adapter(
            MarketingSubscriptionRequestSubscriptions::class.java,
            emptySet(),
            "subscriptions",
        )

    /**
     * Holds the default-argument constructor, fetched on the first read that lacks a key. Volatile
     * makes it visible across threads. Concurrent first lookups just store equivalent
     * constructors.
     */
    @Volatile
    @Suppress("ktlint:standard:max-line-length")
    private var constructorRef: Constructor<CreateAccountRequest.Legacy>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateAccountRequest.Legacy)"

    override fun toJson(
        writer: JsonWriter,
        value_: CreateAccountRequest.Legacy?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        // Null properties go through the adapter; whether their keys appear depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.firstName)

        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)

        writer.name("newsletterOptIn")
        nullableBooleanAdapter.toJson(writer, value_.newsletterOptIn)

        writer.name("subscriptions")
        nullableMarketingSubscriptionRequestSubscriptionsAdapter.toJson(writer, value_.subscriptions)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CreateAccountRequest.Legacy {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var password: String? = null
        var newsletterOptIn: Boolean? = null
        var subscriptions: MarketingSubscriptionRequestSubscriptions? = null
        // All bits start set. A bit still set at the end marks a property absent from the input,
        // and the default-argument constructor uses its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the input are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null clears the bit too, so an explicit null overrides the default. A
                    // repeated key keeps its last value.
                    firstName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    email = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    password = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    newsletterOptIn = nullableBooleanAdapter.fromJson(reader)

                    // Clears bit 4. Unlike the Cognito adapter, this bit can be cleared here, so
                    // newsletterOptIn can come from the input.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    subscriptions = nullableMarketingSubscriptionRequestSubscriptionsAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were read, so no constructor defaults are needed.
        if (mask0 == 0xffffffc0.toInt()) {
            return CreateAccountRequest.Legacy(firstName, lastName, email, password, newsletterOptIn, subscriptions)
        } else {
            // Example: a body lacking only newsletterOptIn leaves mask0 at 0xffffffd0, which fails
            // the test above. This path then keeps the five read values and applies
            // newsletterOptIn's default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CreateAccountRequest.Legacy> =
                this.constructorRef ?: CreateAccountRequest.Legacy::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    MarketingSubscriptionRequestSubscriptions::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // mask0 tells the constructor which of the passed nulls to replace with defaults. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                firstName,
                lastName,
                email,
                password,
                newsletterOptIn,
                subscriptions,
                mask0,
                null,
            )
        }
    }
}
