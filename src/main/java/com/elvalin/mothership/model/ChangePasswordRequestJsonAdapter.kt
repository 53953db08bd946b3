/*
 * Reads and writes ChangePasswordRequest as a JSON object with the keys currentPassword and
 * newPassword. fromJson stores each known key in a local and clears that field's bit in a mask,
 * and it skips unknown keys. When both keys appear, the plain constructor is called; otherwise the
 * Kotlin defaults constructor is looked up by reflection once, cached in a volatile field and
 * given the mask. toJson writes both keys in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePasswordRequest>() {
    /**
     * Index 0 is currentPassword and index 1 is newPassword, which matches the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPassword",
        "newPassword")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currentPassword")

    @Volatile
    private var constructorRef: Constructor<ChangePasswordRequest>? = null

    /**
     * A capacity of 43 equals the length of the built text: 21 for the prefix, 21 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        var currentPassword: String? = null
        var newPassword: String? = null
        // Bit 0 tracks currentPassword and bit 1 tracks newPassword, and a set bit means the key
        // was not seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currentPassword = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    newPassword = nullableStringAdapter.fromJson(reader)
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
        // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: a body with only newPassword leaves
        // 0xfffffffd, so bit 0 stays set and the reflective branch lets currentPassword take its
        // default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChangePasswordRequest(
                currentPassword = currentPassword,
                newPassword = newPassword
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChangePasswordRequest> = this.constructorRef ?:
                ChangePasswordRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The constructor reads the mask bit by bit to decide which of the passed values to
            // ignore in favour of defaults.
            return localConstructor.newInstance(
                /* currentPassword = */ currentPassword,
                /* newPassword = */ newPassword,
                /* mask1 = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPassword")
        nullableStringAdapter.toJson(writer, value_.currentPassword)
        writer.name("newPassword")
        nullableStringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
    }
}
