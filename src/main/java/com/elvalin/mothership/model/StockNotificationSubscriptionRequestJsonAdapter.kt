/*
 * Converts StockNotificationSubscriptionRequest to and from JSON with Moshi. fromJson reads keys
 * in any order into local variables, skips unknown keys, and rejects a null or missing value for
 * any of the four string fields. An int mask records whether optIn was seen. If it was, the
 * primary constructor is called directly; otherwise the Kotlin defaults constructor is looked up
 * reflectively, cached in constructorRef and passed the mask, so optIn takes its declared default.
 * toJson writes all five keys in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StockNotificationSubscriptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StockNotificationSubscriptionRequest>() {
    /**
     * selectName returns the index of a name in this list, so the order must match the when
     * branches in fromJson (0 = email through 4 = optIn).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "sku", "subscriptionMessage", "optInMethod", "optIn"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "optIn")

    /**
     * fromJson fills this lazily the first time optIn is absent; concurrent first calls may each
     * look the constructor up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<StockNotificationSubscriptionRequest>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(StockNotificationSubscriptionRequest)"

    override fun fromJson(reader: JsonReader): StockNotificationSubscriptionRequest {
        var email: String? = null
        var sku: String? = null
        var subscriptionMessage: String? = null
        var optInMethod: String? = null
        var optIn: Boolean? = null
        // All 32 bits start set. Bit 4 (value 16) matches optIn's parameter position, and a set
        // bit tells the defaults constructor to use the declared default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, and a repeated key
                    // overwrites the earlier value.
                    email = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("email", "email", reader)
                }

                1 -> {
                    sku = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sku", "sku", reader)
                }

                2 -> {
                    subscriptionMessage = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subscriptionMessage", "subscriptionMessage",
                            reader)
                }

                3 -> {
                    optInMethod = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("optInMethod", "optInMethod", reader)
                }

                4 -> {
                    optIn = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 4 (and with -17, which is ~16) marks optIn as supplied even
                    // when its JSON value was null, so -1 becomes -17.
                    mask = mask and -17
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly
        if (mask == 0xffffffef.toInt()) {
            return StockNotificationSubscriptionRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                subscriptionMessage = subscriptionMessage ?: throw Util.missingProperty("subscriptionMessage",
                    "subscriptionMessage", reader),
                optInMethod = optInMethod ?: throw Util.missingProperty("optInMethod", "optInMethod", reader),
                optIn = optIn
            )
        } else {
            // This branch runs only when optIn was absent, so mask is still -1. The lookup matches
            // the five parameters plus the int mask and the marker that the defaults constructor
            // takes.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StockNotificationSubscriptionRequest> =
                constructorRef ?: StockNotificationSubscriptionRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }

            // Missing string keys still throw missingProperty here; the trailing null fills the
            // marker parameter.
            val instance = localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                sku ?: throw Util.missingProperty("sku", "sku", reader),
                subscriptionMessage ?: throw Util.missingProperty("subscriptionMessage",
                    "subscriptionMessage", reader),
                optInMethod ?: throw Util.missingProperty("optInMethod", "optInMethod", reader),
                optIn,
                mask,
                null
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: StockNotificationSubscriptionRequest?) {
        // Null input throws instead of writing JSON null; callers who want that must wrap the
        // adapter with nullSafe().
        value ?: kotlin.run {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("subscriptionMessage")
        stringAdapter.toJson(writer, value.subscriptionMessage)
        writer.name("optInMethod")
        stringAdapter.toJson(writer, value.optInMethod)
        writer.name("optIn")
        nullableBooleanAdapter.toJson(writer, value.optIn)
        writer.endObject()
    }
}
