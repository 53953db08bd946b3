/*
 * Maps VerificationRequest to and from a JSON object with the keys "username", "code" and
 * "password", and one nullable String adapter handles all three. fromJson reads the keys in any
 * order and clears one mask bit for each key it sees. When any key is missing, it calls a
 * reflected defaults constructor, cached in constructorRef, with that mask, so the missing fields
 * get their defaults. toJson writes all three keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username", "code", "password")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")

    @Volatile
    private var constructorRef: Constructor<VerificationRequest>? = null

    /**
     * 41 is the length of "GeneratedJsonAdapter(VerificationRequest)": 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("VerificationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): VerificationRequest {
        var username: String? = null
        var code: String? = null
        var password: String? = null
        // Bits 1, 2 and 4 stand for username, code and password, and each bit clears when its key
        // is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits were cleared. A body with only username and code leaves mask at
        // -4, so bit 4 is still set and password takes its default.
        if (mask == 0xFFFFFFF8.toInt()) {
            return VerificationRequest(
                username = username,
                code = code,
                password = password
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<VerificationRequest>? = this.constructorRef
            // The lookup signature is the three String parameters, the int mask and the marker
            // type. The marker argument is passed as null.
            return (localConstructor
                    ?: VerificationRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }).newInstance(username, code, password, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VerificationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
