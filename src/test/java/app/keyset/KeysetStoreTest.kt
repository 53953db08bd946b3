package app.keyset

import android.content.Context
import org.robolectric.RuntimeEnvironment
import auth.AuthToken
import callbacks.TokenUpdateCallback
import com.google.crypto.tink.aead.AeadKeyTemplates
import keys.KeyTemplate
import keys.KeysetManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proto.Keyset
import proto.KeysetBuilder

/**
 * The web session's cookie and token rules and the encrypted keyset the secure store keeps, through
 * the merged KeysetStore.
 */
@RunWith(RobolectricTestRunner::class)
class KeysetStoreTest {
    @Test
    fun cookieIsBuiltEncodedAndReadBack() {
        val cookie = KeysetStore.buildCookie("session", "{\"v\":\"a b\"}", "shop")
        assertEquals("session=j:%7B%22v%22%3A%22a+b%22%7D; path=/shop; httponly; secure", cookie)
        // Only a single name=value pair is read: the attributes add more '='.
        assertNull(KeysetStore.parseCookieValue(cookie))
        assertEquals("{\"v\":\"a b\"}", KeysetStore.parseCookieValue(cookie.substringBefore(";")))
        // A value without the j: marker is returned as it is.
        assertEquals("plain", KeysetStore.parseCookieValue("session=plain"))
    }

    @Test
    fun tokenIsTakenOnlyInPlaceOfOneOfItsKind() {
        val updates = ArrayList<AuthToken>()
        val callback = TokenUpdateCallback { updates.add(it) }
        val store = KeysetStore()

        // Nothing held yet: no token is taken.
        assertFalse(store.verifyAndUpdateToken(AuthToken("first", guest = false), callback))

        store.context = AuthToken("registered", guest = false)
        assertFalse(store.verifyAndUpdateToken(null, callback))
        assertFalse(store.verifyAndUpdateToken(AuthToken("registered", guest = false), callback))
        // Logged out in the web page while registered: the guest token is refused.
        assertFalse(store.verifyAndUpdateToken(AuthToken("guest", guest = true), callback))
        assertTrue(updates.isEmpty())

        assertTrue(store.verifyAndUpdateToken(AuthToken("renewed", guest = false), callback))
        assertEquals(listOf(AuthToken("renewed", guest = false)), updates)
        assertEquals(AuthToken("renewed", guest = false), store.context)
    }

    @Test
    fun keysetIsGeneratedEncryptedAndReadBack() {
        val context = RuntimeEnvironment.getApplication() as Context

        fun builder() = KeysetStore().apply {
            this.context = context
            keysetName = "secure_keyset"
            prefFileName = "secure_prefs"
            masterKeyUri = "android-keystore://secure_master_key"
            keyTemplate = KeyTemplate(AeadKeyTemplates.AES128_GCM)
        }

        val first = builder()
        first.build()
        val generated = ((first.keysetManager as KeysetManager).builder as KeysetBuilder).b as Keyset
        assertEquals(1, generated.keyCount())
        assertEquals(generated.getKey(0).keyId(), generated.proto.primaryKeyId)

        val stored = context.getSharedPreferences("secure_prefs", 0).getString("secure_keyset", null)
        assertNotNull(stored)
        // What is stored is the encrypted keyset, not the plain one.
        assertFalse(stored!!.contains(com.google.crypto.tink.subtle.Hex.encode(generated.toByteArray())))

        val second = builder()
        second.build()
        val read = ((second.keysetManager as KeysetManager).builder as KeysetBuilder).b as Keyset
        assertEquals(generated, read)
    }
}
