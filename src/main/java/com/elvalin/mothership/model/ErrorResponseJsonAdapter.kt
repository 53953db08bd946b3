/*
 * Converts ErrorResponse to and from JSON with Moshi, handing each of the four properties to a
 * nullable adapter taken from the supplied Moshi instance. Reading walks the object once and
 * matches keys through a prebuilt options table. It records in a bit mask which keys appeared, and
 * that mask decides whether the plain constructor or a reflectively found defaults constructor
 * builds the result. Writing emits the four keys in a fixed order, and the cached constructor is
 * the only state kept between calls.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
  /**
   * Key order here fixes the indexes selectName returns, so it must match branches 0 to 3 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "timestamp",
    "message",
    "causes",
    "fieldValidationErrors",
  )

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
    moshi.adapter(OffsetDateTime::class.java, emptySet(), "timestamp")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "message")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "causes")

  private val nullableListOfFieldValidationErrorAdapter: JsonAdapter<List<FieldValidationError>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, FieldValidationError::class.java),
      emptySet(),
      "fieldValidationErrors",
    )

  /**
   * Looked up on the first read that lacks a key, then reused; volatile so a stored reference is
   * seen by other threads, though concurrent first reads may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorResponse>? = null

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ErrorResponse")
    append(')')
  }

  override fun fromJson(reader: JsonReader): ErrorResponse {
    // Each cleared bit marks a property that was present in the JSON
    var i = -1
    reader.beginObject()
    var timestamp: OffsetDateTime? = null
    var message: String? = null
    var causes: List<String>? = null
    var fieldValidationErrors: List<FieldValidationError>? = null

    // Unknown keys make selectName return -1 and are skipped, name and value, so extra fields in
    // the payload are ignored.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timestamp = nullableOffsetDateTimeAdapter.fromJson(reader)
          i = i and 0x01.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          i = i and 0x02.inv()
        }
        2 -> {
          causes = nullableListOfStringAdapter.fromJson(reader)
          i = i and 0x04.inv()
        }
        3 -> {
          fieldValidationErrors = nullableListOfFieldValidationErrorAdapter.fromJson(reader)
          i = i and 0x08.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four bits cleared leaves 0xFFFFFFF0, meaning every key was present, so the primary
    // constructor takes the values as read, explicit nulls included.
    if (i == 0xFFFFFFF0.toInt()) {
      return ErrorResponse(
        timestamp,
        message,
        causes,
        fieldValidationErrors,
      )
    } else {
      // Missing properties: use the synthetic constructor that applies the defaults
      val localConstructor = this.constructorRef
      // The parameter list mirrors the primary constructor plus an Int mask and the
      // default-constructor marker; the lookup throws if ErrorResponse's constructor signature no
      // longer matches.
      val constructor = localConstructor ?: ErrorResponse::class.java.getDeclaredConstructor(
        OffsetDateTime::class.java,
        String::class.java,
        List::class.java,
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }

      // Set bits in i mark absent keys whose defaults apply; a body with only message gives i =
      // 0xFFFFFFFD, so timestamp, causes and fieldValidationErrors take their declared defaults.
      return constructor.newInstance(
        timestamp,
        message,
        causes,
        fieldValidationErrors,
        i,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("timestamp")
      nullableOffsetDateTimeAdapter.toJson(writer, value_.timestamp)
      writer.name("message")
      nullableStringAdapter.toJson(writer, value_.message)
      writer.name("causes")
      nullableListOfStringAdapter.toJson(writer, value_.causes)
      writer.name("fieldValidationErrors")
      nullableListOfFieldValidationErrorAdapter.toJson(writer, value_.fieldValidationErrors)
      writer.endObject()
      return
    }
  }
}
