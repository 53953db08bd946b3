/*
 * Builds a key from fixed parameters, sixteen key bytes and ID 258, then checks that the built key
 * keeps the same parameter and byte objects and derives its output prefix from the ID.
 */
package app.core

import app.bytes.ByteData
import app.crypto.CalendarRepository
import app.crypto.KeyVariant
import app.secret.SecretKeyBytes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AES-EAX key built from its parameters, key bytes and ID requirement. */
@RunWith(RobolectricTestRunner::class)
class ChannelConfigKeyTest {
    @Test
    fun builtKeyKeepsItsParametersBytesPrefixAndId() {
        val parameters = CalendarRepository(16, KeyVariant.ZERO_PREFIX)
        val keyBytes = SecretKeyBytes(ByteData.copyOf(ByteArray(16) { it.toByte() }))
        val key = ChannelConfig(parameters, keyBytes, 258, 0).build()
        assertSame(parameters, key.parameters)
        assertSame(keyBytes, key.keyBytes)
        // Five bytes: a leading 0, then 258 as four big-endian bytes, 0, 0, 1, 2.
        assertArrayEquals(byteArrayOf(0, 0, 0, 1, 2), key.outputPrefix.data)
        assertEquals(258, key.idRequirement)
    }
}
