/*
 * Reads and writes Fill as a JSON object through Moshi, delegating each value to a nullable
 * BigDecimal or Fill.Unit adapter. Reading records which keys appeared in a bit mask. When both
 * keys appeared, it calls the constructor directly; otherwise it passes the mask to Kotlin's
 * synthetic defaults constructor so that absent keys get their declared defaults. That constructor
 * is looked up by reflection and then cached.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FillJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Fill>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "unit")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val nullableUnitAdapter: JsonAdapter<Fill.Unit?> = moshi.adapter(Fill.Unit::class.java,
      emptySet(), "unit")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Fill").append(')') }

  /**
   * Marked volatile so that a constructor found on one thread is seen by the others; if two
   * threads race, the lookup only runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<Fill>? = null

  public override fun fromJson(reader: JsonReader): Fill {
    var amount: BigDecimal? = null
    var unit: Fill.Unit? = null
    // Every bit starts set. Bit 0 is cleared for amount and bit 1 for unit once that key is read,
    // even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          unit = nullableUnitAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc equals -1 with both low bits cleared; for example, {"amount":1} alone gives -2,
    // so the defaults path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Fill(
          amount = amount,
          unit = unit
      )
    }
    // Reflectively invoke the synthetic defaults constructor marker, preserving the arguments to
    // the original constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        Fill::class.java.getDeclaredConstructor(BigDecimal::class.java, Fill.Unit::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        amount,
        unit,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Fill?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableBigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("unit")
    nullableUnitAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }
}
