/*
 * Converts StripeBancontact to and from JSON with Moshi. bankCode, bic and last4 must be present
 * and non-null: a JSON null fails at once, and an absent key fails after the object is read. Each
 * of the three optional strings clears a bit in an int mask when its key is seen. If all three
 * appear, the data class constructor is called directly; otherwise a reflective default-arguments
 * constructor, cached in constructorRef, receives the mask so the missing ones default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for StripeBancontact.
 */
internal class StripeBancontactJsonAdapter(moshi: Moshi) : JsonAdapter<StripeBancontact>() {
  /**
   * Indices run from bankCode at 0 to preferredLanguage at 5, matching the when branches and the
   * constructor positions.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "bankCode",
          "bic",
          "last4",
          "bankName",
          "statementDescriptor",
          "preferredLanguage",
      )

  /**
   * Non-null adapter for the three required keys; a null it returns is turned into an
   * unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "bankCode")

  /**
   * Used for the three optional keys, where a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "bankName")

  /**
   * Filled on the first read that lacks an optional key, then reused.
   */
  @Volatile private var constructorRef: Constructor<StripeBancontact>? = null

  override fun toString(): String =
      buildString(38) {
        append("GeneratedJsonAdapter(").append("StripeBancontact").append(')')
      }

  override fun fromJson(reader: JsonReader): StripeBancontact {
    reader.beginObject()

    var bankCode: String? = null
    var bic: String? = null
    var last4: String? = null
    var bankName: String? = null
    var statementDescriptor: String? = null
    var preferredLanguage: String? = null
    // Only bits 3, 4 and 5 are ever cleared, matching the positions of bankName,
    // statementDescriptor and preferredLanguage; the required fields are tracked instead by
    // whether their locals are non-null.
    var mask = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws immediately, naming both the property and the JSON key, so a
          // null never reaches the missing-key checks below.
          bankCode =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("bankCode", "bankCode", reader)
        }
        1 -> {
          bic =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("bic", "bic", reader)
        }
        2 -> {
          last4 =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("last4", "last4", reader)
        }
        3 -> {
          bankName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFF7.toInt()
        }
        4 -> {
          statementDescriptor = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFEF.toInt()
        }
        5 -> {
          preferredLanguage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFDF.toInt()
        }
      }
    }

    reader.endObject()

    // 0xFFFFFFC7 is -1 with bits 3, 4 and 5 (0x38) cleared, so all optional keys were present.
    // Example: reading only bankCode, bic, last4 and bankName leaves 0xFFFFFFF7, so the else
    // branch runs and the other two take null defaults.
    if (mask == 0xFFFFFFC7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (bankCode == null) {
        // An absent required key can only be reported here, after endObject, because presence is
        // known only once the whole object is read.
        throw Util.missingProperty("bankCode", "bankCode", reader)
      }
      if (bic == null) {
        throw Util.missingProperty("bic", "bic", reader)
      }
      if (last4 == null) {
        throw Util.missingProperty("last4", "last4", reader)
      }
      return StripeBancontact(bankCode, bic, last4, bankName, statementDescriptor, preferredLanguage)
    } else {
      // Six String parameter types, then the int mask and the marker, mirroring the six-parameter
      // constructor in its default-arguments form.
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          constructorRef
              ?: StripeBancontact::class.java
                  .getDeclaredConstructor(
                      String::class.java,
                      String::class.java,
                      String::class.java,
                      String::class.java,
                      String::class.java,
                      String::class.java,
                      Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER,
                  )
                  .also { constructorRef = it }

      // The required checks repeat on this branch because the mask does not track those fields;
      // they run after the constructor lookup, so failing input can still fill the cache.
      return if (bankCode == null) {
        throw Util.missingProperty("bankCode", "bankCode", reader)
      } else {
        if (bic == null) {
          throw Util.missingProperty("bic", "bic", reader)
        } else {
          if (last4 == null) {
            throw Util.missingProperty("last4", "last4", reader)
          } else {
            // Set mask bits make Kotlin use the null defaults for those optional parameters; the
            // final null fills the marker slot.
            localConstructor.newInstance(
                bankCode,
                bic,
                last4,
                bankName,
                statementDescriptor,
                preferredLanguage,
                mask,
                null,
            )
          }
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: StripeBancontact?) {
    // A null value cannot be written directly; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All six keys are always written, with the three optional ones possibly null.
    writer.beginObject()
    writer.name("bankCode")
    stringAdapter.toJson(writer, value_.bankCode)

    writer.name("bic")
    stringAdapter.toJson(writer, value_.bic)

    writer.name("last4")
    stringAdapter.toJson(writer, value_.last4)

    writer.name("bankName")
    nullableStringAdapter.toJson(writer, value_.bankName)

    writer.name("statementDescriptor")
    nullableStringAdapter.toJson(writer, value_.statementDescriptor)

    writer.name("preferredLanguage")
    nullableStringAdapter.toJson(writer, value_.preferredLanguage)

    writer.endObject()
  }
}
