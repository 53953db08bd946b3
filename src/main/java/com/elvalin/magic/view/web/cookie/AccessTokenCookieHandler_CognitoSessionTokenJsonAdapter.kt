/*
 * Converts the session-token record to and from a JSON object whose one known member is
 * "session_token". Both directions read or write that value through a String adapter taken from
 * the Moshi instance. The two methods share only the options table and that adapter, so they can
 * be called in any order.
 */
package com.elvalin.magic.view.web.cookie

internal class AccessTokenCookieHandler_CognitoSessionTokenJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.elvalin.magic.view.web.cookie.`AccessTokenCookieHandler$CognitoSessionToken`>() {

  /**
   * selectName returns index 0 for "session_token" and -1 for any other name.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
    "session_token"
  )

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "sessionToken")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): com.elvalin.magic.view.web.cookie.`AccessTokenCookieHandler$CognitoSessionToken` {
    reader.beginObject()

    // Stays null when the key is absent, so {} decodes to sessionToken = null; a repeated key
    // keeps the last value read.
    var sessionToken: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sessionToken = stringAdapter.fromJson(reader)
        }
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which leaves the reader just past this object for any enclosing
    // reader.
    reader.endObject()

    return com.elvalin.magic.view.web.cookie.`AccessTokenCookieHandler$CognitoSessionToken`(
        sessionToken = sessionToken)
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.elvalin.magic.view.web.cookie.`AccessTokenCookieHandler$CognitoSessionToken`?) {
    // A null record is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_token")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("AccessTokenCookieHandler.CognitoSessionToken").append(')')
  }
}
