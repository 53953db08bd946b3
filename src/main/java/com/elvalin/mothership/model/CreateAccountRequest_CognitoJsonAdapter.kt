/*
 * Converts CreateAccountRequest.Cognito to and from a JSON object with Moshi, using the keys
 * firstName, lastName, username, password and subscriptions. toJson writes every key in a fixed
 * order through the nullable String and subscriptions adapters. fromJson reads keys in any order
 * and records in a bit mask which ones appeared. It then builds the object through the ordinary
 * constructor, or through the Kotlin default-argument constructor, which it finds by reflection
 * once and caches. There is no newsletterOptIn key, so reading always leaves that property at its
 * Kotlin default, and writing never emits it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateAccountRequest_CognitoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateAccountRequest.Cognito>() {
    /**
     * The position in this list is the index that selectName returns. The bit each index clears in
     * fromJson follows the constructor parameter position, not this order: subscriptions is index
     * 4 but clears bit 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstName",
            "lastName",
            "username",
            "password",
            "subscriptions",
        )

    /**
     * One adapter serves all four String properties, and it reads and writes JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )

    private val nullableMarketingSubscriptionRequestSubscriptionsAdapter:
        JsonAdapter<MarketingSubscriptionRequestSubscriptions?> =
        moshi.adapter(
            MarketingSubscriptionRequestSubscriptions::class.java,
            emptySet(),
            "subscriptions",
        )

    /**
     * Holds the default-argument constructor, looked up on the first read that lacks a key.
     * Volatile makes a value stored by one thread visible to the others. Threads racing on the
     * first lookup each fetch an equivalent constructor and store it.
     */
    @Volatile
    @Suppress("ktlint:standard:max-line-length")
    private var constructorRef: Constructor<CreateAccountRequest.Cognito>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateAccountRequest.Cognito)"

    override fun toJson(
        writer: JsonWriter,
        value_: CreateAccountRequest.Cognito?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        // A null property still passes through the adapter; whether the key then appears with null
        // or is dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.firstName)

        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)

        writer.name("username")
        // The JSON key is username while the property is userName; fromJson maps index 2 back to
        // that property.
        nullableStringAdapter.toJson(writer, value_.userName)

        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)

        writer.name("subscriptions")
        nullableMarketingSubscriptionRequestSubscriptionsAdapter.toJson(writer, value_.subscriptions)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CreateAccountRequest.Cognito {
        var firstName: String? = null
        var lastName: String? = null
        var userName: String? = null
        var password: String? = null
        var subscriptions: MarketingSubscriptionRequestSubscriptions? = null
        // Starts with all 32 bits set, and each key read clears its own bit. A bit left set tells
        // the default-argument constructor to use that parameter's default. Bit 4 belongs to
        // newsletterOptIn and is never cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and discarded, so extra fields in the input do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so null reaches the constructor
                    // instead of the default. If a key repeats, the last value wins.
                    firstName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    userName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    password = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    subscriptions = nullableMarketingSubscriptionRequestSubscriptionsAdapter.fromJson(reader)

                    // 0xffffffdf clears bit 5, matching subscriptions' sixth place among the
                    // constructor parameters, after the Boolean.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Every property except newsletterOptIn was read, so only its default is needed.
        if (mask0 == 0xffffffd0.toInt()) {
            return CreateAccountRequest.Cognito(
                firstName = firstName,
                lastName = lastName,
                userName = userName,
                password = password,
                subscriptions = subscriptions,
            )
        } else {
            // Example: a body with only firstName and password leaves mask0 at 0xfffffff6. Kotlin
            // then supplies defaults for lastName, userName, newsletterOptIn and subscriptions.
            // The parameter types must match the synthetic constructor: the six properties, the
            // Int mask, then the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CreateAccountRequest.Cognito> =
                this.constructorRef ?: CreateAccountRequest.Cognito::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    MarketingSubscriptionRequestSubscriptions::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The null in the Boolean slot is ignored because bit 4 is always set. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                firstName,
                lastName,
                userName,
                password,
                null,
                subscriptions,
                mask0,
                null,
            )
        }
    }
}
