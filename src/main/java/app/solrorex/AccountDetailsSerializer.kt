// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.solrorex

import com.elvalin.magic.shop.presentation.view.web.AccountDetails
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Reads and writes AccountDetails as a structure with three optional, nullable String fields.
 */
@OptIn(InternalSerializationApi::class)
object AccountDetailsSerializer : GeneratedSerializer<AccountDetails> {
  /**
   * Assigned once in init, before any serialize or deserialize call can read it.
   */
  override val descriptor: SerialDescriptor


  init {
    // The descriptor takes this serializer and an element count of 3, which must match the three
    // addElement calls below.
    val generatedDescriptor = PluginGeneratedSerialDescriptor("com.elvalin.magic.shop.presentation.view.web.AccountDetails", AccountDetailsSerializer, 3)
    // The true flag marks the element optional, so input may leave out any of the three names.
    generatedDescriptor.addElement("email", true)
    generatedDescriptor.addElement("firstName", true)
    generatedDescriptor.addElement("lastName", true)
    descriptor = generatedDescriptor
  }


  /**
   * Field output is handed to AccountDetails' write$Self between beginStructure and endStructure,
   * so this method only brackets the structure.
   */
  override fun serialize(encoder: Encoder, `value`: AccountDetails) {
    val descriptor = this.descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    AccountDetails.`write$Self`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): AccountDetails {
    val descriptor = this.descriptor
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    // Bit mask of the fields that were present in the input.
    var seenFields = 0
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var reading = true
    // Fields can arrive in any order, so the loop asks the decoder for the next index until it
    // gets DECODE_DONE.
    while (reading) {
      val index = input.decodeElementIndex(descriptor)
      if (index == CompositeDecoder.DECODE_DONE) {
        reading = false
      } else if (index == 0) {
        // The current value is passed in, so a field that appears twice is decoded against the
        // earlier value.
        email = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), email)
        // Each field sets its own bit: email 1, firstName 2, lastName 4. Input with only email and
        // lastName leaves seenFields at 5.
        seenFields = seenFields or 1
      } else if (index == 1) {
        firstName = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), firstName)
        seenFields = seenFields or 2
      } else if (index == 2) {
        lastName = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), lastName)
        seenFields = seenFields or 4
      } else {
        // Any index other than 0, 1 or 2 stops decoding with an exception rather than skipping the
        // field.
        throw UnknownFieldException(index)
      }
    }
    // Runs only after the loop ends, closing the structure opened above.
    input.endStructure(descriptor)
    // The bit mask goes to the constructor with the three values, so AccountDetails can tell an
    // absent field from one that was sent as null.
    return AccountDetails(seenFields, email, firstName, lastName, null)
  }

  /**
   * One nullable String serializer for each element, in descriptor order: email, firstName,
   * lastName.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer: KSerializer<String> = String.serializer()
    return arrayOf<KSerializer<*>>(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
  }

  /**
   * AccountDetails takes no type parameters, so there are no serializers to return.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return emptyArray()
  }
}
