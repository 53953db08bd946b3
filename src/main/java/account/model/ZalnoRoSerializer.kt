// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for the ZalnoRo object stored at index 13 of CustomerProfile. Unlike the other two
 * serializers, it has no nullable fields and no optional elements.
 */
@OptIn(InternalSerializationApi::class)
object ZalnoRoSerializer : GeneratedSerializer<ZalnoRo> {

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "com.example.magic.account.domain.UserAccount.Data.ZalnoRo",
    generatedSerializer = this,
    elementsCount = 4,
  ).apply {
    // The false flag marks each element required in the descriptor. deserialize does not check the
    // mask itself; it forwards seen0 to the ZalnoRo constructor.
    addElement("skinCompleted", false)
    addElement("complexionCompleted", false)
    addElement("makeupCompleted", false)
    addElement("fragranceCompleted", false)
  }

  /**
   * Plain, non-nullable Boolean serializers, matching decodeBooleanElement and
   * encodeBooleanElement below.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      Boolean.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
    )
  }

  override fun deserialize(decoder: Decoder): ZalnoRo {
    // Bit i of seen0 marks element i as present in the input.
    var seen0 = 0
    // Each flag starts false, which is the value handed on for any flag the input leaves out.
    var skinCompleted = false
    var complexionCompleted = false
    var makeupCompleted = false
    var fragranceCompleted = false

    val compositeDecoder = decoder.beginStructure(descriptor)
    control@ while (true) {
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@control
        0 -> {
          // decodeBooleanElement reads the primitive directly with no previousValue, so a repeated
          // key simply overwrites the flag.
          skinCompleted = compositeDecoder.decodeBooleanElement(descriptor, 0)
          seen0 = (seen0 or (1 shl 0))
        }
        1 -> {
          complexionCompleted = compositeDecoder.decodeBooleanElement(descriptor, 1)
          seen0 = (seen0 or (1 shl 1))
        }
        2 -> {
          makeupCompleted = compositeDecoder.decodeBooleanElement(descriptor, 2)
          seen0 = (seen0 or (1 shl 2))
        }
        3 -> {
          fragranceCompleted = compositeDecoder.decodeBooleanElement(descriptor, 3)
          seen0 = (seen0 or (1 shl 3))
        }

        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the structure before the object is built. Input with only skinCompleted and
    // makeupCompleted yields seen0 = 1 or 4 = 5.
    compositeDecoder.endStructure(descriptor)

    // Arguments are positional, so their order must match the ZalnoRo constructor with seen0
    // first.
    return ZalnoRo(
      seen0,
      skinCompleted,
      complexionCompleted,
      makeupCompleted,
      fragranceCompleted,
    )
  }

  /**
   * All four flags are written every time, in index order, with no shouldEncodeElementDefault
   * check, so false values appear in the output too.
   */
  override fun serialize(
    encoder: Encoder,
    value: ZalnoRo,
  ) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeBooleanElement(
      descriptor,
      0,
      value.skinCompleted,
    )
    compositeEncoder.encodeBooleanElement(
      descriptor,
      1,
      value.complexionCompleted,
    )
    compositeEncoder.encodeBooleanElement(
      descriptor,
      2,
      value.makeupCompleted,
    )
    compositeEncoder.encodeBooleanElement(
      descriptor,
      3,
      value.fragranceCompleted,
    )
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * Empty because ZalnoRo takes no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return emptyArray()
  }
}
