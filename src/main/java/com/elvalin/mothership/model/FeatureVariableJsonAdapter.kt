/*
 * Reads and writes FeatureVariable as a JSON object with the keys name and value. The name is
 * handled as a string, and the value goes through Moshi's adapter for Any. fromJson tracks the
 * keys it sees in a two-bit mask. It calls the plain constructor when both keys appear and
 * otherwise a cached reflective constructor that applies defaults. toJson writes name and then
 * value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureVariableJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeatureVariable>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Moshi's Any adapter reads objects as maps, arrays as lists, and numbers as Double. On writing,
   * it picks an adapter from the value's runtime type.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<FeatureVariable>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("FeatureVariable").append(')')
  }

  public override fun fromJson(reader: JsonReader): FeatureVariable {
      var name: String? = null
      var value: Any? = null
      // Bit 0 tracks name and bit 1 tracks value. A key given as JSON null still clears its bit.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  name = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  value = nullableAnyAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
          }
      }
      reader.endObject()
      // Both keys present gives 0xfffffffc. With only "name", mask0 is -2 and value takes its
      // default of null through the reflective constructor.
      if (mask0 == 0xfffffffc.toInt()) {
          return FeatureVariable(name, value)
      }
      val localConstructor: Constructor<FeatureVariable>? = this.constructorRef
      return if (localConstructor == null) {
          val constructor = FeatureVariable::class.java.getDeclaredConstructor(String::class.java,
              Any::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = constructor
          constructor
      } else {
          localConstructor
      }.newInstance(
          name,
          value,
          mask0,
          null
      )
  }

  /**
   * A null FeatureVariable is rejected, while null fields are passed on to the nested adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: FeatureVariable?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      nullableStringAdapter.toJson(writer, value_.name)
      writer.name("value")
      nullableAnyAdapter.toJson(writer, value_.value)
      writer.endObject()
  }
}
