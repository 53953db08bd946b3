/*
 * Converts CreateOrderRequest to and from a JSON object whose only known name is metadata.
 * fromJson clears a mask bit when metadata appears and then uses the plain constructor. Otherwise
 * it uses a reflected defaults constructor, so the property's declared default applies. toJson
 * writes the metadata list through a delegate adapter built for a List of CreateOrderMetadataItem.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateOrderRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateOrderRequest>() {
  @Volatile
  private var constructorRef: Constructor<CreateOrderRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("metadata")

  /**
   * The adapter is built from a parameterized List type, so each element is read and written as a
   * CreateOrderMetadataItem rather than as an untyped value.
   */
  private val nullableListOfCreateOrderMetadataItemAdapter:
      JsonAdapter<List<CreateOrderMetadataItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreateOrderMetadataItem::class.java),
      emptySet(), "metadata")

  override fun toString(): String = "GeneratedJsonAdapter(CreateOrderRequest)"

  override fun fromJson(reader: JsonReader): CreateOrderRequest {
    var metadata: List<CreateOrderMetadataItem>? = null
    // One cleared bit per property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          metadata = nullableListOfCreateOrderMetadataItemAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With one property, -1 and not 1 gives -2 whenever metadata appeared, even as an explicit
    // null; an object without it leaves mask0 at -1.
    if (mask0 == -2) {
      return CreateOrderRequest(
          metadata = metadata
      )
    }
    // The property was absent: use the synthetic defaults constructor
    val localConstructor: Constructor<CreateOrderRequest> = this.constructorRef
        ?: CreateOrderRequest::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // A mask0 of -1 marks metadata as absent, so the constructor fills in its declared default of
    // null.
    return localConstructor.newInstance(metadata, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CreateOrderRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metadata")
    nullableListOfCreateOrderMetadataItemAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
