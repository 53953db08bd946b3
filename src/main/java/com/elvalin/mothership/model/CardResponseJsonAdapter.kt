/*
 * Reads and writes CardResponse as a JSON object with one optional cards list of Card values,
 * decoded through a list adapter from the given Moshi instance. fromJson records in mask0 whether
 * the key appeared, then picks the plain constructor or the default-argument one to match. toJson
 * always writes the cards key.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CardResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardResponse>() {
  @OptIn(ExperimentalStdlibApi::class)
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "cards",
    )

  @OptIn(ExperimentalStdlibApi::class)
  private val nullableListOfCardAdapter: JsonAdapter<List<Card>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        Card::class.java,
      ),
      emptySet(),
      "cards",
    )

  override fun toString(): String = "GeneratedJsonAdapter(CardResponse)"

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): CardResponse {
    var cards: List<Card>? = null
    // Bit 0 is cleared once cards is read, even when its value is a JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cards = nullableListOfCardAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffe.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to 0xfffffffe only when cards was present. With no cards key, mask0 stays -1, and bit
    // 0 tells the default-argument constructor to use the declared default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CardResponse(
        cards,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CardResponse> =
        this.constructorRef ?: CardResponse::class.java.getDeclaredConstructor(
          *arrayOf(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          ),
        ).also { this.constructorRef = it }
      // Arguments follow the default-argument constructor: the value, the mask, then null for the
      // marker.
      return localConstructor.newInstance(
        cards,
        mask0,
        null,
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value_: CardResponse?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cards")
    nullableListOfCardAdapter.toJson(writer, value_.cards)
    writer.endObject()
  }

  /**
   * Declared after the methods but set along with the other properties when the adapter is
   * created, so it exists before fromJson can run. It caches the constructor after the first
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CardResponse>? = null
}
