// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.event

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = AddToBagData::class)
object AddToBagDataSerializer : GeneratedSerializer<AddToBagData> {
  /**
   * The element count 1 must equal the number of addElement calls, and passing this lets the
   * descriptor pull child descriptors from childSerializers.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.example.magic.vto.data.AddToBagEvent.AddToBagData", this, 1
  ).apply  {
    // Index 0 is the position serialize and deserialize use for product; isOptional = false only
    // marks the descriptor, while the bit mask in deserialize enforces presence.
    addElement("product", isOptional = false)
  }

  /**
   * Order must follow element indices, so entry 0 serializes product.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AddToBagProductSerializer)

  override fun serialize(encoder: Encoder, value: AddToBagData) {
    val structEncoder = encoder.beginStructure(descriptor)

    structEncoder.encodeSerializableElement(descriptor, 0, AddToBagProductSerializer, value.product)

    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): AddToBagData {
    val structDecoder = decoder.beginStructure(descriptor)
    var product: AddToBagProduct? = null

    var bitMask = 0

    var done = false

    while (!done) {
      when (val index = structDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          // A repeated product key passes the earlier value as the old value; the bit is set only
          // after the assignment.
          product = structDecoder.decodeSerializableElement(descriptor, 0, AddToBagProductSerializer, product)
          bitMask = bitMask or 1
        }
        CompositeDecoder.DECODE_DONE -> done = true
        else -> throw UnknownFieldException(index)
      }
    }

    structDecoder.endStructure(descriptor)
    // Every element is required
    if ((bitMask and 1) != 1) {
      // For example, input without product leaves bitMask 0, so the exception names product as
      // missing.
      throwMissingFieldException(bitMask, 1, descriptor)
    }
    // The mask check above guarantees product was assigned, so !! only satisfies the nullable
    // local type.
    return AddToBagData(
        product!!
    )
  }

}
