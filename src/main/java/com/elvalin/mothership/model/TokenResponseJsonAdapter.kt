/*
 * Converts TokenResponse to and from JSON with Moshi. fromJson walks the object's keys and matches
 * each one against the options table by index. It reads each value through a shared String or Long
 * adapter and clears one mask bit per parameter. When the object ends, the mask decides whether to
 * call the primary constructor or the synthetic defaults constructor; the latter is looked up once
 * and cached in constructorRef. toJson writes all ten keys in a fixed order through the same two
 * adapters.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenResponse>() {
  /**
   * The position of each name here is both the case number selectName returns in fromJson and the
   * bit cleared in mask, so reordering this list means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "scope",
      "refresh_token", "id_token", "session_token", "expires_in", "token_type", "role",
      "loyaltySegment", "reAuthenticationDate")

  /**
   * One adapter serves all eight String properties; the name passed only labels error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "accessToken")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, setOf(), "expiresIn")

  @Volatile
  private var constructorRef: Constructor<TokenResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TokenResponse)"

  override fun fromJson(reader: JsonReader): TokenResponse {
    var accessToken: String? = null
    var scope: String? = null
    var refreshToken: String? = null
    var idToken: String? = null
    var sessionToken: String? = null
    var expiresIn: Long? = null
    var tokenType: String? = null
    var role: String? = null
    var loyaltySegment: String? = null
    var reAuthenticationDate: Long? = null
    // All 32 bits start set, and bit i is cleared when options[i] is seen. A bit still set among
    // the low ten marks a parameter that was never supplied.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name that is not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader positioned at the next name.
          reader.skipValue()
        }

        0 -> {
          // A JSON null yields null here but still clears the bit, so an explicit null counts as
          // supplied. A repeated key overwrites the earlier value.
          accessToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }

        1 -> {
          scope = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }

        2 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }

        3 -> {
          idToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }

        4 -> {
          sessionToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }

        5 -> {
          expiresIn = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }

        6 -> {
          tokenType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }

        7 -> {
          role = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }

        8 -> {
          loyaltySegment = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }

        9 -> {
          reAuthenticationDate = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has exactly the low ten bits cleared, which happens only when all ten keys
    // appeared at least once.
    if (mask == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TokenResponse(
          accessToken = accessToken,
          scope = scope,
          refreshToken = refreshToken,
          idToken = idToken,
          sessionToken = sessionToken,
          expiresIn = expiresIn,
          tokenType = tokenType,
          role = role,
          loyaltySegment = loyaltySegment,
          reAuthenticationDate = reAuthenticationDate,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then using named arguments to only
      // supply the parameters that have a value
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<TokenResponse>? = this.constructorRef
      if (localConstructor == null) {
        // These types must match the synthetic constructor Kotlin emits for TokenResponse: the ten
        // property types, then an Int mask, then the marker type. Changing the data class's
        // parameters requires changing this list.
        localConstructor = TokenResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Each set bit in the mask tells the constructor to use that parameter's default rather than
      // the passed value, and the trailing null fills the marker slot. For
      // {"access_token":"a","expires_in":60} the mask is 0xffffffde, so only accessToken and
      // expiresIn are taken from the locals.
      val o: TokenResponse = localConstructor.newInstance(
          /* accessToken = */ accessToken,
          /* scope = */ scope,
          /* refreshToken = */ refreshToken,
          /* idToken = */ idToken,
          /* sessionToken = */ sessionToken,
          /* expiresIn = */ expiresIn,
          /* tokenType = */ tokenType,
          /* role = */ role,
          /* loyaltySegment = */ loyaltySegment,
          /* reAuthenticationDate = */ reAuthenticationDate,
          /* p10 = */ mask,
          /* p11 = */ null
      )
      return o
    }
  }

  override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
    if (value_ == null) {
      // To write a nullable TokenResponse, wrap this adapter with nullSafe, as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether a name with a null value appears
    // in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("scope")
    nullableStringAdapter.toJson(writer, value_.scope)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("id_token")
    nullableStringAdapter.toJson(writer, value_.idToken)
    writer.name("session_token")
    nullableStringAdapter.toJson(writer, value_.sessionToken)
    writer.name("expires_in")
    nullableLongAdapter.toJson(writer, value_.expiresIn)
    writer.name("token_type")
    nullableStringAdapter.toJson(writer, value_.tokenType)
    writer.name("role")
    nullableStringAdapter.toJson(writer, value_.role)
    writer.name("loyaltySegment")
    nullableStringAdapter.toJson(writer, value_.loyaltySegment)
    writer.name("reAuthenticationDate")
    nullableLongAdapter.toJson(writer, value_.reAuthenticationDate)
    writer.endObject()
  }
}
