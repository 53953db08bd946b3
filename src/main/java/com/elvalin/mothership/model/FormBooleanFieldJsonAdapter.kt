/*
 * Converts FormBooleanField to and from a JSON object with five keys. fromJson records in a
 * bitmask which keys appeared. When all five were seen it calls the constructor directly;
 * otherwise it passes the mask to the Kotlin defaults constructor so that omitted parameters take
 * their declared defaults. toJson writes every key in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormBooleanFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormBooleanField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fieldType", "name", "label", "description", "required")

  private val fieldTypeAdapter: JsonAdapter<FormField.FieldType> =
      moshi.adapter(FormField.FieldType::class.java, emptySet(), "fieldType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "required")

  /**
   * Caches the defaults constructor, which is found by reflection on the first use of the defaults
   * path. Threads that race may each look it up, but they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FormBooleanField>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(FormBooleanField)") }

  override fun fromJson(reader: JsonReader): FormBooleanField {
    var fieldType: FormField.FieldType? = null
    var name: String? = null
    var label: String? = null
    var description: String? = null
    var required: Boolean? = null
    // Bit i stands for parameter i in declaration order, so fieldType is bit 0 and required is bit
    // 4. A bit that is still set means that key was not seen and its default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the fieldType key is absent, the field falls back to BOOLEAN, but an explicit null
          // throws here.
          fieldType = fieldTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldType", "fieldType", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for name is accepted and still clears bit 1, so name stays null instead of
          // taking its default.
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          required = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all five keys clears bits 0 to 4 and leaves 0xffffffe0. For example, a body with only
    // name and required clears bits 1 and 4, which gives 0xffffffed. The else branch then runs,
    // fieldType becomes BOOLEAN, and label and description become null.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      FormBooleanField(
          fieldType = fieldType as FormField.FieldType,
          name = name,
          label = label,
          description = description,
          required = required
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructorRef = constructorRef
          ?: FormBooleanField::class.java.getDeclaredConstructor(FormField.FieldType::class.java,
              String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The trailing null fills the marker parameter, which only sets the synthetic signature
      // apart from the normal constructor.
      localConstructorRef.newInstance(
          fieldType,
          name,
          label,
          description,
          required,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all five keys in declaration order. A null object throws instead of being written as
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FormBooleanField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldType")
    fieldTypeAdapter.toJson(writer, value_.fieldType)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value_.required)
    writer.endObject()
  }
}
