/*
 * Converts AccessTokenData.Cognito to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed options table and stores the value in a local.
 * It also clears one bit of mask0 for each constructor parameter it filled. The mask then decides
 * whether the plain constructor is used or the default-argument constructor, which is found by
 * reflection once and cached in constructorRef. toJson writes the eight keys back in a fixed order
 * and never writes sessionToken.
 */
package com.elvalin.magic.account.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AccessTokenData_CognitoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccessTokenData.Cognito>() {
    /**
     * The order of these names fixes the selectName index handled in fromJson, so reordering them
     * means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type",
        "refresh_token", "scope", "role", "loyaltySegment", "expires_in", "reAuthenticationDate")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "expiresIn")

    @Volatile
    private var constructorRef: Constructor<AccessTokenData.Cognito>? = null

    override fun fromJson(reader: JsonReader): AccessTokenData.Cognito {
        var accessToken: String? = null
        var tokenType: String? = null
        var refreshToken: String? = null
        var scope: String? = null
        var role: String? = null
        var segment: String? = null
        var expiresIn: Long? = null
        var reAuthenticationDate: Long? = null
        // Bit n stands for constructor parameter n: accessToken 0, tokenType 1, sessionToken 2,
        // refreshToken 3, and so on up to reAuthenticationDate 8. A set bit means "use the
        // default". All bits start set and each key read clears its bit, so refresh_token clears
        // bit 3 (0xfffffff7), not bit 2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit is already clear. An
            // explicit JSON null still clears the bit, so the field ends up null by value rather
            // than by default.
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
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                3 -> {
                    scope = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                4 -> {
                    role = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                5 -> {
                    segment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                6 -> {
                    expiresIn = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                7 -> {
                    reAuthenticationDate = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Keys outside the options table are skipped together with their values, so
                    // extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe04 has bits 0 to 8 clear except bit 2, so it matches only when all eight keys
        // were present. sessionToken has no key and keeps its default.
        if (mask0 == 0xfffffe04.toInt()) {
            return AccessTokenData.Cognito(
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
            // This constructor takes the nine properties, then the Int mask and a
            // DefaultConstructorMarker. Example: a body holding only access_token and expires_in
            // leaves mask0 = -1 & ~0x1 & ~0x80 = 0xffffff7e, so all other parameters take their
            // declared defaults.
            val localConstructor: Constructor<AccessTokenData.Cognito> = this.constructorRef ?:
            AccessTokenData.Cognito::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                this.constructorRef = it }
            // The null in third position fills sessionToken, which bit 2 still marks as defaulted.
            // The final null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                accessToken,
                tokenType,
                null,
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
     * Throws on a null value instead of writing JSON null, so writing a nullable value needs the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: AccessTokenData.Cognito?) {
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
        // segment is written under loyaltySegment, the same key fromJson reads.
        writer.name("loyaltySegment")
        stringAdapter.toJson(writer, value.segment)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresIn)
        writer.name("reAuthenticationDate")
        longAdapter.toJson(writer, value.reAuthenticationDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AccessTokenData.Cognito"})"
}
