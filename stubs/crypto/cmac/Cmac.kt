// Stand-in for Tink's AesCmacParameters (with its Variant) and AesCmacKey under the alias package
// crypto.cmac: the key keeps its parameters and output prefix.
package crypto.cmac

import crypto.Bytes

class CmacVariant private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val TINK = CmacVariant("TINK")
        @JvmField val CRUNCHY = CmacVariant("CRUNCHY")
        @JvmField val LEGACY = CmacVariant("LEGACY")
        @JvmField val NO_PREFIX = CmacVariant("NO_PREFIX")
    }
}

class CmacParameters(@JvmField val keySizeBytes: Int, @JvmField val tagSizeBytes: Int, @JvmField val variant: CmacVariant)

class CmacKey(@JvmField val parameters: CmacParameters, @JvmField val outputPrefix: Bytes)
