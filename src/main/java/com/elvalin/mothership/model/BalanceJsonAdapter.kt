/*
 * Reads and writes Balance as a JSON object with amount and type keys. The integer goes through a
 * nullable Int adapter and the coin type through whichever CoinType adapter Moshi supplies. A mask
 * of keys seen picks the primary constructor when both are present and a reflective defaults
 * constructor otherwise.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BalanceJsonAdapter(moshi: Moshi) : JsonAdapter<Balance>() {
  /**
   * Indices follow this order: 0 is amount, 1 is type, and -1 is an unknown key, which is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "type")

  /**
   * Boxed Int type, so a JSON null yields null rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "amount")

  /**
   * Conversion of the type value depends entirely on the adapter Moshi resolves for CoinType.
   */
  private val nullableCoinTypeAdapter: JsonAdapter<CoinType?> =
      moshi.adapter(CoinType::class.java, emptySet(), "type")

  /**
   * Filled lazily on the first partial read and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<Balance>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Balance)"

  override fun fromJson(reader: JsonReader): Balance {
    var amount: Int? = null
    var type: CoinType? = null

    // All bits start set. amount clears bit 0 and type clears bit 1, whether the value read is
    // null or not.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          amount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          type = nullableCoinTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1.shl(1).inv())
        }
      }
    }
    reader.endObject()
    // All fields were present: use the primary constructor instead of the defaults one
    if (mask0 == 0xfffffffc.toInt()) {
      return Balance(amount, type)
    } else {
      // Example: {"amount":5} leaves mask0 = 0xfffffffe. Bit 1 makes type take its default. The
      // constructor receives the boxed Int, the CoinType, the mask and a null marker.
      val localConstructor: Constructor<Balance> = this.constructorRef ?:
          Balance::class.java.getDeclaredConstructor(Int::class.javaObjectType, CoinType::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(amount, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Balance?) {
    // Null Balance values need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value.amount)
    writer.name("type")
    nullableCoinTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
