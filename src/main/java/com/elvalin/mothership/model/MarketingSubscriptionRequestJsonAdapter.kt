/*
 * Converts MarketingSubscriptionRequest to and from JSON, with email and source required and
 * subscriptions optional. fromJson collects fields into locals and tracks in mask0 whether
 * subscriptions appeared, because an absent key must take the Kotlin default rather than an
 * explicit null. When the key appeared, the primary constructor is called directly. Otherwise the
 * Kotlin-generated defaults constructor is looked up once by reflection, cached in constructorRef
 * and invoked with the mask. toJson always writes all three names.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketingSubscriptionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketingSubscriptionRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "source", "subscriptions")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "email")

    private val sourceAdapter: JsonAdapter<MarketingSubscriptionRequest.Source> =
        moshi.adapter<MarketingSubscriptionRequest.Source>(
            MarketingSubscriptionRequest.Source::class.java,
            emptySet(),
            "source",
        )

    private val nullableMarketingSubscriptionRequestSubscriptionsAdapter:
        JsonAdapter<MarketingSubscriptionRequestSubscriptions?> =
        moshi.adapter<MarketingSubscriptionRequestSubscriptions?>(
            MarketingSubscriptionRequestSubscriptions::class.java,
            emptySet(),
            "subscriptions",
        )

    /**
     * Caches the reflective constructor. It is volatile so other threads see a stored value, and a
     * race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MarketingSubscriptionRequest>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): MarketingSubscriptionRequest {
        var email: String? = null
        var source: MarketingSubscriptionRequest.Source? = null
        var subscriptions: MarketingSubscriptionRequestSubscriptions? = null
        // All bits set means every defaultable parameter should use its default. A bit is cleared
        // once the matching value is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    email =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "email",
                            "email",
                            reader,
                        )

                1 -> {
                    source =
                        sourceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("source", "source", reader)
                }

                2 -> {
                    subscriptions = nullableMarketingSubscriptionRequestSubscriptionsAdapter.fromJson(reader)
                    // Clears bit 2, the third constructor parameter: -1 and 0xfffffffb gives
                    // 0xfffffffb (-5). An explicit JSON null still counts as provided.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The only defaulted property was read, so the primary constructor can be used
        if (mask0 == 0xfffffffb.toInt()) {
            return MarketingSubscriptionRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                source = source ?: throw Util.missingProperty("source", "source", reader),
                subscriptions = subscriptions
            )
        }

        val localConstructor = this.constructorRef
        val constructor =
            if (localConstructor == null) {
                // The defaults constructor takes the declared parameters followed by an int
                // bitmask and a DefaultConstructorMarker, matching the arguments passed to
                // newInstance below.
                val constructorParams =
                    arrayOf(
                        String::class.java,
                        MarketingSubscriptionRequest.Source::class.java,
                        MarketingSubscriptionRequestSubscriptions::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                MarketingSubscriptionRequest::class.java.getDeclaredConstructor(*constructorParams)
                    .also { this.constructorRef = it }
            } else {
                localConstructor
            }

        // With the subscriptions bit still set in mask0 (for example -1), the defaults constructor
        // ignores the passed value and applies the declared default. The marker argument is passed
        // as null.
        return constructor.newInstance(
            email ?: throw Util.missingProperty("email", "email", reader),
            source ?: throw Util.missingProperty("source", "source", reader),
            subscriptions,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MarketingSubscriptionRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("source")
        sourceAdapter.toJson(writer, value_.source)
        // The name is always written even when subscriptions is null. Whether the null pair
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("subscriptions")
        nullableMarketingSubscriptionRequestSubscriptionsAdapter.toJson(writer, value_.subscriptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarketingSubscriptionRequest)"
}
