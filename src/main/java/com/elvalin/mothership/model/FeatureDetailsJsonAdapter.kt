/*
 * Reads and writes FeatureDetails as a JSON object with the keys enabled and variables. Each value
 * is passed to a nested adapter taken from the Moshi instance. fromJson collects the values into
 * locals and clears one mask bit for each key it sees. It then calls the plain constructor, or a
 * cached reflective one that fills in defaults for missing keys. toJson writes both keys in a
 * fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeatureDetails>() {
  /**
   * The order of these names sets the index selectName returns: 0 is enabled, 1 is variables, and
   * -1 is any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "variables")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  private val nullableListOfFeatureVariableAdapter:
      JsonAdapter<List<FeatureVariable>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeatureVariable::class.java),
      emptySet(), "variables")

  @Volatile
  private var constructorRef: Constructor<FeatureDetails>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter").append('(').append("FeatureDetails").append(')')
  }

  public override fun fromJson(reader: JsonReader): FeatureDetails {
      var enabled: Boolean? = null
      var variables: List<FeatureVariable>? = null
      // All bits start set, and each known key clears its own bit (bit 0 for enabled, bit 1 for
      // variables). A bit still set later tells the constructor to use that parameter's default. A
      // repeated key clears the same bit again, and its last value wins.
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
                  enabled = nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  variables = nullableListOfFeatureVariableAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
          }
      }
      reader.endObject()
      // 0xfffffffc means both bits were cleared, so every argument came from the JSON. For
      // example, {"enabled":true} leaves mask0 at -2 and takes the reflective path instead. An
      // explicit null still counts as present.
      if (mask0 == 0xfffffffc.toInt()) {
          return FeatureDetails(enabled, variables)
      }
      val localConstructor: Constructor<FeatureDetails>? = this.constructorRef
      return if (localConstructor == null) {
          // This is Kotlin's default-arguments constructor. Its Int parameter is the mask, and the
          // trailing marker parameter receives null.
          val constructor = FeatureDetails::class.java.getDeclaredConstructor(
              Boolean::class.javaObjectType, List::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = constructor
          constructor
      } else {
          localConstructor
      }.newInstance(
          enabled,
          variables,
          mask0,
          null
      )
  }

  /**
   * Both names are always written. Whether a null value appears in the output depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: FeatureDetails?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("enabled")
      nullableBooleanAdapter.toJson(writer, value_.enabled)
      writer.name("variables")
      nullableListOfFeatureVariableAdapter.toJson(writer, value_.variables)
      writer.endObject()
  }
}
