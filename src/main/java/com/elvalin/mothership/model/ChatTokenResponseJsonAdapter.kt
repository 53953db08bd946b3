/*
 * Maps ChatTokenResponse to and from a JSON object with the keys userId and token. While reading,
 * each recognised key fills a local and clears its bit in a mask that starts at -1, and any other
 * key is skipped whole. The final mask selects the direct constructor when both keys were seen;
 * otherwise a reflected defaults constructor is used, stored in a volatile field for later calls.
 * Writing emits both keys every time.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatTokenResponse>() {
    /**
     * selectName returns 0 for userId, 1 for token, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "token")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<ChatTokenResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChatTokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatTokenResponse {
        var userId: String? = null
        var token: String? = null
        // Bit 0 is userId and bit 1 is token, and a set bit marks a key that was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only token clears bit 1 alone, giving 0xfffffffd, which is not
        // 0xfffffffc, so userId goes through the defaults constructor.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChatTokenResponse(
                userId = userId,
                token = token
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChatTokenResponse> = this.constructorRef ?:
                ChatTokenResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Only the first call reaches this lookup; later calls reuse the cached
                        // constructor.
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                /* userId = */ userId,
                /* token = */ token,
                /* mask1 = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatTokenResponse?) {
        // The adapter itself refuses null, so callers that need nulls must wrap it with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
