/*
 * Converts AccessTokenResponse to and from a JSON object with eleven optional string or long
 * fields. Reading matches each name against a fixed option table, records which fields appeared in
 * a bitmask, and then builds the object in one of two ways. If every field appeared, it calls the
 * plain constructor. Otherwise it calls a reflected defaults constructor that receives the mask,
 * which is looked up once and cached. Writing emits all eleven names in the same order as the
 * option table.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccessTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccessTokenResponse>() {
  /**
   * selectName returns the position in this list, so the when branches in fromJson depend on this
   * exact order; reordering or inserting a name shifts every index. JSON keys mix snake_case and
   * camelCase, and must match exactly.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of(
    "access_token",
    "token_type",
    "scope",
    "role",
    "segment",
    "loyaltySegment",
    "expires_in",
    "refresh_token",
    "session_token",
    "id_token",
    "reAuthenticationDate",
  )

  /**
   * This one instance reads and writes all nine String fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "accessToken",
  )

  /**
   * Boxed Long type, so a JSON null for expires_in or reAuthenticationDate reads as Kotlin null
   * instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
    Long::class.javaObjectType,
    emptySet(),
    "expiresIn",
  )

  /**
   * Filled on the first partial read and reused afterwards; if two threads race, both look up the
   * same constructor and either result is fine.
   */
  @Volatile
  private var constructorRef: Constructor<AccessTokenResponse>? = null

  override fun fromJson(reader: JsonReader): AccessTokenResponse {
    var accessToken: String? = null
    var tokenType: String? = null
    var scope: String? = null
    var role: String? = null
    var segment: String? = null
    var loyaltySegment: String? = null
    var expiresIn: Long? = null
    var refreshToken: String? = null
    var sessionToken: String? = null
    var idToken: String? = null
    var reAuthenticationDate: Long? = null

    // All bits start set; bit i is cleared when option i is read. For example, reading only
    // access_token and expires_in clears bits 0 and 6, so mask0 = 0xFFFFFFBE.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys overwrite the earlier value and clear the same bit again.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          // A key with an explicit null still clears its bit, so that field takes null instead of
          // its default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          tokenType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          scope = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          role = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          segment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          loyaltySegment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          expiresIn = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          sessionToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          idToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          reAuthenticationDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
      }
    }
    reader.endObject()
    // All eleven fields seen: use the primary constructor, else the synthetic defaults constructor
    return if (mask0 == 0xfffff800.toInt()) {
      AccessTokenResponse(
        accessToken = accessToken,
        tokenType = tokenType,
        scope = scope,
        role = role,
        segment = segment,
        loyaltySegment = loyaltySegment,
        expiresIn = expiresIn,
        refreshToken = refreshToken,
        sessionToken = sessionToken,
        idToken = idToken,
        reAuthenticationDate = reAuthenticationDate,
      )
    } else {
      // The parameter list must match the defaults constructor exactly: the eleven field types in
      // declaration order, then the Int mask, then the marker class. Set bits in the mask make the
      // constructor use defaults for those parameters.
      val localConstructorRef = this.constructorRef
        ?: AccessTokenResponse::class.java.getDeclaredConstructor(
          kotlin.String::class.java,
          kotlin.String::class.java,
          kotlin.String::class.java,
          kotlin.String::class.java,
          kotlin.String::class.java,
          kotlin.String::class.java,
          java.lang.Long::class.java,
          kotlin.String::class.java,
          kotlin.String::class.java,
          kotlin.String::class.java,
          java.lang.Long::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      localConstructorRef.newInstance(
        accessToken,
        tokenType,
        scope,
        role,
        segment,
        loyaltySegment,
        expiresIn,
        refreshToken,
        sessionToken,
        idToken,
        reAuthenticationDate,
        mask0,
        null,
      )
    }
  }

  /**
   * Names are written in a fixed order regardless of which fields were in the source JSON, and
   * null fields are passed to the writer as nulls.
   */
  override fun toJson(writer: JsonWriter, value_: AccessTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)

    writer.name("token_type")
    nullableStringAdapter.toJson(writer, value_.tokenType)

    writer.name("scope")
    nullableStringAdapter.toJson(writer, value_.scope)

    writer.name("role")
    nullableStringAdapter.toJson(writer, value_.role)

    writer.name("segment")
    nullableStringAdapter.toJson(writer, value_.segment)

    writer.name("loyaltySegment")
    nullableStringAdapter.toJson(writer, value_.loyaltySegment)

    writer.name("expires_in")
    nullableLongAdapter.toJson(writer, value_.expiresIn)

    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)

    writer.name("session_token")
    nullableStringAdapter.toJson(writer, value_.sessionToken)

    writer.name("id_token")
    nullableStringAdapter.toJson(writer, value_.idToken)

    writer.name("reAuthenticationDate")
    nullableLongAdapter.toJson(writer, value_.reAuthenticationDate)

    writer.endObject()
  }

  /**
   * 41 is the exact length of the resulting text: 21 characters for "GeneratedJsonAdapter(", 19
   * for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("AccessTokenResponse").append(')')
  }
}
