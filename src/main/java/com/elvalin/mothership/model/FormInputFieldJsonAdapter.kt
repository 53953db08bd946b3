/*
 * Converts FormInputField to and from JSON objects. fromJson reads names in any order, passes each
 * value to a delegate adapter obtained from Moshi at construction, and records in a bit mask which
 * properties were seen; that mask then chooses between the plain constructor and Kotlin's defaults
 * constructor. toJson writes all nine properties in a fixed order through the same delegates.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormInputFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormInputField>() {
  /**
   * The order of these names fixes the index that selectName returns, so it must match the
   * branches of the when in fromJson; a new property needs a name here and a branch there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fieldType", "name", "label",
      "additionalFormatting", "minLength", "maxLength", "minDate", "maxDate", "required")

  private val fieldTypeAdapter: JsonAdapter<FormField.FieldType> =
      moshi.adapter(FormField.FieldType::class.java, emptySet(), "fieldType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "required")

  /**
   * The defaults constructor of FormInputField, looked up by reflection on the first decode that
   * leaves a property missing and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<FormInputField>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FormInputField").append(')') }

  override fun fromJson(reader: JsonReader): FormInputField {
    var fieldType: FormField.FieldType? = null
    var name: String? = null
    var label: String? = null
    var additionalFormatting: String? = null
    var minLength: String? = null
    var maxLength: String? = null
    var minDate: String? = null
    var maxDate: String? = null
    var required: Boolean? = null
    // Starts with all bits set; bit i is cleared when the property at options index i is read, so
    // any set bit among the low nine means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for fieldType throws even though the property has a default; only an
          // absent name falls back to INPUT.
          fieldType = fieldTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldType",
              "fieldType", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          additionalFormatting = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          minLength = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          maxLength = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          minDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          maxDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          required = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low nine bits are all clear only when every property was present, which leaves
    // 0xfffffe00, so the plain constructor can be used.
    if (mask0 == 0xfffffe00.toInt()) {
      return FormInputField(
          fieldType = fieldType as FormField.FieldType,
          name = name,
          label = label,
          additionalFormatting = additionalFormatting,
          minLength = minLength,
          maxLength = maxLength,
          minDate = minDate,
          maxDate = maxDate,
          required = required
      )
    } else {
      // Otherwise some property was absent: with only name and label present, mask0 is 0xfffffff9,
      // so bit 0 stays set and the defaults constructor supplies INPUT, ignoring the null passed
      // for fieldType.
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          FormInputField::class.java.getDeclaredConstructor(FormField.FieldType::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      return constructorRef.newInstance(
          fieldType,
          name,
          label,
          additionalFormatting,
          minLength,
          maxLength,
          minDate,
          maxDate,
          required,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FormInputField?) {
    if (value_ == null) {
      // Null values are refused here; callers that need null output must wrap the adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldType")
    fieldTypeAdapter.toJson(writer, value_.fieldType)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("additionalFormatting")
    nullableStringAdapter.toJson(writer, value_.additionalFormatting)
    writer.name("minLength")
    nullableStringAdapter.toJson(writer, value_.minLength)
    writer.name("maxLength")
    nullableStringAdapter.toJson(writer, value_.maxLength)
    writer.name("minDate")
    nullableStringAdapter.toJson(writer, value_.minDate)
    writer.name("maxDate")
    nullableStringAdapter.toJson(writer, value_.maxDate)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value_.required)
    writer.endObject()
  }
}
