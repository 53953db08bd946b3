/*
 * Builds an AES-GCM key through MultiRoleHelper.buildGcmKey. It checks that the key holds the very
 * parameter and key-material objects it was given, the expected output prefix and ID requirement
 * 5.
 */
package app.support

import crypto.Bytes
import crypto.SecretKeyBytes
import crypto.gcm.GcmParameters
import crypto.gcm.GcmVariant
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AES-GCM key built from its parameters, key material and ID requirement. */
@RunWith(RobolectricTestRunner::class)
class MultiRoleHelperGcmKeyTest {
    @Test
    fun builtKeyKeepsItsParametersBytesPrefixAndId() {
        val parameters = GcmParameters(16, GcmVariant.CRUNCHY)
        // Sixteen bytes, matching the key size of 16 given in the parameters.
        val keyMaterial = SecretKeyBytes.copyFrom(ByteArray(16) { it.toByte() })
        val key = MultiRoleHelper(parameters, keyMaterial, 5, 0).buildGcmKey()
        // assertSame requires the same instances, so a copy of either would fail.
        assertSame(parameters, key.parameters)
        assertSame(keyMaterial, key.keyBytes)
        // The prefix is compared byte for byte with the fixed expected bytes.
        assertArrayEquals(byteArrayOf(1, 0, 0, 0, 5), key.outputPrefix.toByteArray())
        assertEquals(5, key.idRequirement)
    }
}
