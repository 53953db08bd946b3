// Stand-in for Tink's AesGcmParameters (with its Variant) and AesGcmKey under the alias package
// crypto.gcm: the key keeps its parameters, key bytes, output prefix and ID requirement.
package crypto.gcm

import crypto.Bytes
import crypto.SecretKeyBytes

class GcmVariant private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val TINK = GcmVariant("TINK")
        @JvmField val CRUNCHY = GcmVariant("CRUNCHY")
        @JvmField val NO_PREFIX = GcmVariant("NO_PREFIX")
    }
}

class GcmParameters(@JvmField val keySizeBytes: Int, @JvmField val variant: GcmVariant)

class GcmKey(@JvmField val parameters: GcmParameters, @JvmField val keyBytes: SecretKeyBytes, @JvmField val outputPrefix: Bytes, @JvmField val idRequirement: Int?)
