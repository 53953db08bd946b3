// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes CustomerProfile under the serial name below. Each of the 14 element indices
 * names one field, and that index must mean the same field in the descriptor, childSerializers,
 * deserialize and serialize. The format maps key names to indices through the descriptor, and the
 * other three switch on the raw numbers.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserAccountDataSerializer : GeneratedSerializer<CustomerProfile> {

  /**
   * elementsCount 14 matches the fourteen addElement calls below and the highest index, 13,
   * handled in deserialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "com.example.magic.account.domain.UserAccount.Data",
    generatedSerializer = this,
    elementsCount = 14,
  ).apply {
    // Every element is added with optional = true, so any subset of these keys, including none, is
    // accepted on input.
    addElement("id", true)
    addElement("firstName", true)
    addElement("lastName", true)
    addElement("email", true)
    addElement("role", true)
    addElement("dateOfBirth", true)
    addElement("phoneNumber", true)
    addElement("regionCode", true)
    addElement("newsletterOptIn", true)
    addElement("smsOptIn", true)
    addElement("returningCustomer", true)
    addElement("groups", true)
    addElement("customerAttributes", true)
    // This last element is a nested object read and written by ZalnoRoSerializer, whose own
    // elements are not optional.
    addElement("zalnoRo", true)
  }

  /**
   * The casts are unchecked because generics are erased. Entries 11 and 12 of
   * CustomerProfile.childSerializers are assumed to be list serializers, and a wrong entry is not
   * caught here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> {
    // Position i holds the serializer for element i, and every entry is wrapped in .nullable, so
    // an explicit null is accepted for any field.
    return arrayOf(
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      (CustomerProfile.childSerializers[11] as KSerializer<List<CustomerGroup>>).nullable,
      (CustomerProfile.childSerializers[12] as KSerializer<List<CustomerAttributes>>).nullable,
      ZalnoRoSerializer.nullable,
    )
  }

  /**
   * Decodes in one pass over the keys the input provides, in the input's order. Each value goes
   * into its local and sets its bit in seen0; an absent key leaves its local null and its bit
   * clear.
   */
  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): CustomerProfile {
    // Bit i of seen0 marks element i as present in the input.
    var seen0 = 0
    // Locals start at null, which is the value handed on for any element the input omits.
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var role: String? = null
    var dateOfBirth: String? = null
    var phoneNumber: String? = null
    var regionCode: String? = null
    var newsletterOptIn: Boolean? = null
    var smsOptIn: Boolean? = null
    var returningCustomer: Boolean? = null
    var groups: List<CustomerGroup>? = null
    var customerAttributes: List<CustomerAttributes>? = null
    var zalnoRo: ZalnoRo? = null

    // Paired with endStructure after the loop; the loop ends only at DECODE_DONE or when an
    // unknown index throws.
    val compositeDecoder = decoder.beginStructure(descriptor)
    control@ while (true) {
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@control
        0 -> {
          // The current value is passed as previousValue, but a plain string does not merge, so a
          // key that appears twice keeps its later value.
          id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
          seen0 = (seen0 or (1 shl 0))
        }
        1 -> {
          firstName = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), firstName)
          seen0 = (seen0 or (1 shl 1))
        }
        2 -> {
          lastName = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), lastName)
          seen0 = (seen0 or (1 shl 2))
        }
        3 -> {
          email = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), email)
          seen0 = (seen0 or (1 shl 3))
        }
        4 -> {
          role = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), role)
          seen0 = (seen0 or (1 shl 4))
        }
        5 -> {
          dateOfBirth = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), dateOfBirth)
          seen0 = (seen0 or (1 shl 5))
        }
        6 -> {
          phoneNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), phoneNumber)
          seen0 = (seen0 or (1 shl 6))
        }
        7 -> {
          regionCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), regionCode)
          seen0 = (seen0 or (1 shl 7))
        }
        8 -> {
          // Indices 8 to 10 are nullable booleans. An explicit null decodes to null just like an
          // absent key, but only the absent key leaves its seen0 bit clear.
          newsletterOptIn = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), newsletterOptIn)
          seen0 = (seen0 or (1 shl 8))
        }
        9 -> {
          smsOptIn = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), smsOptIn)
          seen0 = (seen0 or (1 shl 9))
        }
        10 -> {
          returningCustomer = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), returningCustomer)
          seen0 = (seen0 or (1 shl 10))
        }
        11 -> {
          // Uses the same cast entry as childSerializers position 11, so both places agree on the
          // list serializer.
          groups = compositeDecoder.decodeNullableSerializableElement(
            descriptor,
            11,
            CustomerProfile.childSerializers[11] as KSerializer<List<CustomerGroup>>,
            groups,
          )
          seen0 = (seen0 or (1 shl 11))
        }
        12 -> {
          customerAttributes = compositeDecoder.decodeNullableSerializableElement(
            descriptor,
            12,
            CustomerProfile.childSerializers[12] as KSerializer<List<CustomerAttributes>>,
            customerAttributes,
          )
          seen0 = (seen0 or (1 shl 12))
        }
        13 -> {
          // Delegates to ZalnoRoSerializer, which runs its own element loop for the nested
          // structure.
          zalnoRo = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, ZalnoRoSerializer, zalnoRo)
          seen0 = (seen0 or (1 shl 13))
        }

        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)

    // The presence mask travels with the values, and it is the only thing that separates an
    // omitted key from an explicit null. For example, input holding only "id" and "email" gives
    // seen0 = 1 or 8 = 9; with all 14 keys present it is 16383.
    return CustomerProfile(
      seen0 = seen0,
      id = id,
      firstName = firstName,
      lastName = lastName,
      email = email,
      role = role,
      dateOfBirth = dateOfBirth,
      phoneNumber = phoneNumber,
      regionCode = regionCode,
      newsletterOptIn = newsletterOptIn,
      smsOptIn = smsOptIn,
      returningCustomer = returningCustomer,
      groups = groups,
      customerAttributes = customerAttributes,
      zalnoRo = zalnoRo,
    )
  }

  /**
   * Writes elements in index order and skips each null value unless shouldEncodeElementDefault
   * returns true for it. By default the output therefore holds only non-null fields, and booleans
   * set to false are still written.
   */
  @Suppress("UNCHECKED_CAST")
  override fun serialize(
    encoder: Encoder,
    value: CustomerProfile,
  ) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Every element uses the same test: the non-null check writes any set value, while
    // shouldEncodeElementDefault lets a format such as Json with encodeDefaults also emit nulls.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        0,
        String.serializer(),
        value.id,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.firstName != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        1,
        String.serializer(),
        value.firstName,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.lastName != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        2,
        String.serializer(),
        value.lastName,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.email != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        3,
        String.serializer(),
        value.email,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.role != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        4,
        String.serializer(),
        value.role,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.dateOfBirth != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        5,
        String.serializer(),
        value.dateOfBirth,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.phoneNumber != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        6,
        String.serializer(),
        value.phoneNumber,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.regionCode != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        7,
        String.serializer(),
        value.regionCode,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.newsletterOptIn != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        8,
        Boolean.serializer(),
        value.newsletterOptIn,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.smsOptIn != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        9,
        Boolean.serializer(),
        value.smsOptIn,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.returningCustomer != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        10,
        Boolean.serializer(),
        value.returningCustomer,
      )
    }
    // Uses the same cast serializer as decoding index 11, so both directions of this element go
    // through one serializer.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.groups != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        11,
        CustomerProfile.childSerializers[11] as KSerializer<List<CustomerGroup>>,
        value.groups,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.customerAttributes != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        12,
        CustomerProfile.childSerializers[12] as KSerializer<List<CustomerAttributes>>,
        value.customerAttributes,
      )
    }
    // A non-null ZalnoRo is written as a nested structure by ZalnoRoSerializer, which always
    // writes all four of its flags.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.zalnoRo != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        13,
        ZalnoRoSerializer,
        value.zalnoRo,
      )
    }
    // Must follow the last element so the encoder closes the object opened by beginStructure.
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * Empty because CustomerProfile takes no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return emptyArray()
  }
}
