/*
 * Converts PostSubscriptionRequest to and from a JSON object with two keys. Reading matches each
 * key name against a fixed options table and records which fields appeared in a bitmask. When both
 * appear, it calls the primary constructor directly. Otherwise it looks up the Kotlin
 * default-arguments constructor by reflection, caches it in a volatile field, and passes the mask
 * so that missing fields get their defaults. Writing emits both keys in a fixed order through the
 * one shared nullable string adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostSubscriptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostSubscriptionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionsPriceId", "returnUrl")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subscriptionsPriceId")
    @Volatile
    private var constructorRef: Constructor<PostSubscriptionRequest>? = null
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(PostSubscriptionRequest)") }
    override fun fromJson(reader: JsonReader): PostSubscriptionRequest {
        reader.beginObject()
        var subscriptionsPriceId: String? = null
        var returnUrl: String? = null
        // A set bit means the field was absent and its default value applies
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, which is 0 or 1, or -1 for any other
            // key; unknown keys are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so a present-but-null field
                    // counts as supplied, not defaulted.
                    subscriptionsPriceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    returnUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Starting from -1, with all bits set, clearing bits 0 and 1 gives -4, so this branch
        // means both keys were present.
        if (mask == -4) {
            return PostSubscriptionRequest(subscriptionsPriceId, returnUrl)
        } else {
            val localConstructor: Constructor<PostSubscriptionRequest>? = constructorRef
            val constructor: Constructor<PostSubscriptionRequest> = localConstructor ?: PostSubscriptionRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // Each bit still set in mask makes the constructor use that parameter's default. For
            // example, mask -2 means only returnUrl was missing, so returnUrl defaults to null.
            // The trailing null fills the marker slot.
            return constructor.newInstance(subscriptionsPriceId, returnUrl, mask, null)
        }
    }
    override fun toJson(writer: JsonWriter, value_: PostSubscriptionRequest?) {
        if (value_ == null) {
            // The adapter itself rejects a null request instead of writing JSON null.
            throw NullPointerException("value_"+" was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionsPriceId")
        nullableStringAdapter.toJson(writer, value_.subscriptionsPriceId)
        writer.name("returnUrl")
        nullableStringAdapter.toJson(writer, value_.returnUrl)
        writer.endObject()
    }
}
