/*
 * Converts MakeupAIAnalysisCard to and from a JSON object whose five keys are all required and
 * non-null. The four string fields share one String adapter, and heroImageUrl uses the Image
 * adapter. fromJson gathers values into nullable locals, rejects an explicit null as soon as it is
 * read and skips unknown keys. Once the object closes, it rejects any key that never appeared.
 * toJson writes all five keys in declaration order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MakeupAIAnalysisCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MakeupAIAnalysisCard>() {
  /**
   * The index order here drives the when cases in fromJson; reordering only one of the two would
   * store values in the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("cardHtml", "cardTitle", "heroImageUrl", "analysisFieldName",
      "analysisFieldValue")

  /**
   * One String adapter serves cardHtml, cardTitle, analysisFieldName and analysisFieldValue.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardHtml")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "heroImageUrl")

  override fun toString(): String = buildString(42) {append("GeneratedJsonAdapter(").append("MakeupAIAnalysisCard").append(')')}

  override fun fromJson(reader: JsonReader): MakeupAIAnalysisCard {
    var cardHtml: String? = null
    var cardTitle: String? = null
    var heroImageUrl: Image? = null
    var analysisFieldName: String? = null
    var analysisFieldValue: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardHtml = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here, in the middle of the object, with an unexpected-null
          // error rather than the missing-property error raised below.
          if (cardHtml == null) {
            throw Util.unexpectedNull("cardHtml", "cardHtml", reader)
          }
        }
        1 -> {
          cardTitle = stringAdapter.fromJson(reader)
          if (cardTitle == null) {
            throw Util.unexpectedNull("cardTitle", "cardTitle",
                reader)
          }
        }
        2 -> {
          heroImageUrl = imageAdapter.fromJson(reader)
          if (heroImageUrl == null) {
            throw Util.unexpectedNull("heroImageUrl", "heroImageUrl",
                reader)
          }
        }
        3 -> {
          analysisFieldName = stringAdapter.fromJson(reader)
          if (analysisFieldName == null) {
            throw Util.unexpectedNull("analysisFieldName",
                "analysisFieldName", reader)
          }
        }
        4 -> {
          analysisFieldValue = stringAdapter.fromJson(reader)
          if (analysisFieldValue == null) {
            throw Util.unexpectedNull("analysisFieldValue",
                "analysisFieldValue", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run in declaration order, so when several keys are absent only the first absent
    // one is reported; for example, an object containing only cardTitle fails on cardHtml.
    if (cardHtml == null) {
      throw Util.missingProperty("cardHtml", "cardHtml", reader)
    }
    if (cardTitle == null) {
      throw Util.missingProperty("cardTitle", "cardTitle", reader)
    }
    if (heroImageUrl == null) {
      throw Util.missingProperty("heroImageUrl", "heroImageUrl", reader)
    }
    if (analysisFieldName == null) {
      throw Util.missingProperty("analysisFieldName", "analysisFieldName", reader)
    }
    if (analysisFieldValue == null) {
      throw Util.missingProperty("analysisFieldValue", "analysisFieldValue", reader)
    }
    // The checks above smart-cast every local to non-null, so no defaults are involved in this
    // call.
    return MakeupAIAnalysisCard(
        cardHtml = cardHtml,
        cardTitle = cardTitle,
        heroImageUrl = heroImageUrl,
        analysisFieldName = analysisFieldName,
        analysisFieldValue = analysisFieldValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: MakeupAIAnalysisCard?) {
    // Null values are refused; callers that need null support wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardHtml")
    stringAdapter.toJson(writer, value_.cardHtml)
    writer.name("cardTitle")
    stringAdapter.toJson(writer, value_.cardTitle)
    writer.name("heroImageUrl")
    imageAdapter.toJson(writer, value_.heroImageUrl)
    writer.name("analysisFieldName")
    stringAdapter.toJson(writer, value_.analysisFieldName)
    writer.name("analysisFieldValue")
    stringAdapter.toJson(writer, value_.analysisFieldValue)
    writer.endObject()
  }
}
