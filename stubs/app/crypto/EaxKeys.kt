// Stands in for Tink's AesEaxParameters (CalendarRepository, with its Variant as KeyVariant) and AesEaxKey (SymmetricKey) under the names app.core.ChannelConfig uses: the key keeps its parameters, key bytes, output prefix and ID requirement.
package app.crypto

import app.bytes.ByteData
import app.secret.SecretKeyBytes

class KeyVariant private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val ZERO_PREFIX = KeyVariant("ZERO_PREFIX")
        @JvmField val ONE_PREFIX = KeyVariant("ONE_PREFIX")
        @JvmField val NO_PREFIX = KeyVariant("NO_PREFIX")
    }
}

class CalendarRepository(@JvmField val keySizeBytes: Int, @JvmField val variant: KeyVariant)

class SymmetricKey(@JvmField val parameters: CalendarRepository, @JvmField val keyBytes: SecretKeyBytes, @JvmField val outputPrefix: ByteData, @JvmField val idRequirement: Int?)
