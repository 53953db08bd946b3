/*
 * Reads and writes Error as a JSON object with one required key, message, and three optional ones.
 * fromJson reads message through a non-null String adapter and fails on JSON null or on a missing
 * message. For the optional keys it tracks presence in a bit mask, as the other adapters in this
 * package do. When all three optional keys were present it calls the constructor directly;
 * otherwise it goes through the cached reflective defaults constructor. toJson always emits all
 * four names in declaration order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
  /**
   * Index 0 is message, then timestamp, causes and validationErrors; fromJson's branches use these
   * indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "timestamp", "causes",
      "validationErrors")

  /**
   * Non-null adapter for the required message; the null check is done by fromJson itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "timestamp")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "causes")

  private val nullableListOfErrorValidationErrorsAdapter:
      JsonAdapter<List<ErrorValidationErrors>?> =
      moshi.adapter<List<ErrorValidationErrors>?>(Types.newParameterizedType(List::class.java,
          ErrorValidationErrors::class.java), emptySet(), "validationErrors")

  @Volatile
  private var constructorRef: Constructor<Error>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Error").append(')')
  }

  override fun fromJson(reader: JsonReader): Error {
    var message: String? = null
    var timestamp: String? = null
    var causes: List<String>? = null
    var validationErrors: List<ErrorValidationErrors>? = null
    // Each cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for message throws at once through unexpectedNull, naming the
        // property and the reader's path.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)

        1 -> {
          timestamp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          causes = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          validationErrors = nullableListOfErrorValidationErrorsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 means only bit 0 remains set; {"message":"x","timestamp":"t"} gives 0xfffffffd,
    // so causes and validationErrors come from their defaults via reflection.
    if (mask0 == 0xfffffff1.toInt()) {
      return Error(
          message = message ?: throw Util.missingProperty("message", "message", reader),
          timestamp = timestamp,
          causes = causes,
          validationErrors = validationErrors,
      )
    } else {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Parameters are the four properties, the mask and a marker slot passed as null; both list
        // parameters map to java.util.List.
        localConstructor = Error::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, MutableList::class.java, MutableList::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // message has no default, so the still-set bit 0 in the mask is not consulted for it.
      return localConstructor.newInstance(
          message ?: throw Util.missingProperty("message", "message", reader),
          timestamp,
          causes,
          validationErrors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Error?) {
    // A null value throws; wrap the adapter with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value.timestamp)
    writer.name("causes")
    nullableListOfStringAdapter.toJson(writer, value.causes)
    writer.name("validationErrors")
    nullableListOfErrorValidationErrorsAdapter.toJson(writer, value.validationErrors)
    writer.endObject()
  }
}
