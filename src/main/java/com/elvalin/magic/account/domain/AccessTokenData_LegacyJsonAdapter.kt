/*
 * Converts AccessTokenData.Legacy to and from a JSON object with Moshi's streaming API, using the
 * same scheme as the Cognito adapter. Unlike that adapter, it has no sessionToken parameter and
 * keeps segment under its own key. fromJson records in mask0 which of the eight constructor
 * parameters were read. It then picks the plain constructor when all were present, or otherwise a
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes the
 * same eight keys in a fixed order.
 */
package com.elvalin.magic.account.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AccessTokenData_LegacyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccessTokenData.Legacy>() {
    /**
     * Each name's position is its selectName index, so this order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type",
        "refresh_token", "scope", "role", "segment", "expires_in", "reAuthenticationDate")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "expiresIn")

    @Volatile
    private var constructorRef: Constructor<AccessTokenData.Legacy>? = null

    override fun fromJson(reader: JsonReader): AccessTokenData.Legacy {
        var accessToken: String? = null
        var tokenType: String? = null
        var refreshToken: String? = null
        var scope: String? = null
        var role: String? = null
        var segment: String? = null
        var expiresIn: Long? = null
        var reAuthenticationDate: Long? = null
        // With no sessionToken parameter, bit n maps straight to option index n, from accessToken
        // at bit 0 to reAuthenticationDate at bit 7. That is why refresh_token clears bit 2 here
        // (0xfffffffb), where the Cognito mask uses bit 3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value. A key present with JSON null still
            // clears its bit and yields null, not the default.
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    tokenType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    scope = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    role = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    segment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    expiresIn = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    reAuthenticationDate = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped name and value alike, so extra fields in the
                    // payload do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means the low eight bits are all clear, so every key was present and no
        // defaults are needed.
        if (mask0 == 0xffffff00.toInt()) {
            return AccessTokenData.Legacy(
                accessToken = accessToken,
                tokenType = tokenType,
                refreshToken = refreshToken,
                scope = scope,
                role = role,
                segment = segment,
                expiresIn = expiresIn,
                reAuthenticationDate = reAuthenticationDate,
            )
        } else {
            // The parameters are the eight properties, then the Int mask and a
            // DefaultConstructorMarker passed as null. Example: with only role and segment
            // present, mask0 = -1 & ~0x10 & ~0x20 = 0xffffffcf, and the six unset parameters fall
            // back to null defaults.
            val localConstructor: Constructor<AccessTokenData.Legacy> = this.constructorRef ?:
            AccessTokenData.Legacy::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                accessToken,
                tokenType,
                refreshToken,
                scope,
                role,
                segment,
                expiresIn,
                reAuthenticationDate,
                mask0,
                null)
        }
    }

    /**
     * Rejects a null value with an exception instead of writing JSON null; callers needing nulls
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: AccessTokenData.Legacy?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("scope")
        stringAdapter.toJson(writer, value.scope)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        // segment is written under its own key here, unlike Cognito's loyaltySegment, so the
        // output can be read back by fromJson.
        writer.name("segment")
        stringAdapter.toJson(writer, value.segment)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresIn)
        writer.name("reAuthenticationDate")
        longAdapter.toJson(writer, value.reAuthenticationDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AccessTokenData.Legacy"})"
}
