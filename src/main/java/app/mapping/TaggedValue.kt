/*
 * Maps a CollectionView to a ContentLink by keeping its label and parsing its href together with
 * alias. The kind set by the chosen constructor decides how toString renders the object. The
 * name-only constructor gives a lazy tag, and the spec constructor gives a lease tag whose text
 * reports whether the Android keystore holds a key under alias.
 */
package app.mapping

import android.security.keystore.KeyGenParameterSpec
import com.elvalin.mothership.model.CollectionView
import content.ContentLink
import core.Mapper
import app.model.HrefDataFactory
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

class TaggedValue(val kind: Int) : Mapper<CollectionView, ContentLink> {
    var alias: String? = null

    constructor(alias: String?, kind: Int) : this(kind) {
        this.alias = alias
    }

    constructor(name: String) : this(TAG_LAZY) {
        alias = name
    }

    /**
     * The spec argument is not stored; only alias is kept, and kind is fixed to TAG_LEASE.
     */
    constructor(alias: String?, spec: KeyGenParameterSpec?) : this(TAG_LEASE) {
        this.alias = alias
    }

    override fun map(value: CollectionView): ContentLink {
        // Alias may be null here; it goes as is to HrefDataFactory.parseHref along with the view's
        // href.
        return ContentLink(value.label, HrefDataFactory.parseHref(alias, value.href))
    }

    override fun toString(): String = when (kind) {
        TAG_OBSERVABLE -> "<${alias}>"
        // A null alias renders as the text "null".
        TAG_LAZY -> alias.toString()
        TAG_LEASE -> {
            var isKeyStoreBacked = false
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                // The Android keystore is loaded with null parameters before it can be queried; an
                // exception of any of the four caught types leaves isKeyStoreBacked false rather
                // than escaping toString.
                keyStore.load(null)
                isKeyStoreBacked = keyStore.containsAlias(alias)
            } catch (e: KeyStoreException) {
                // key store unavailable: reported as not backed
            } catch (e: CertificateException) {
                // key store unavailable: reported as not backed
            } catch (e: NoSuchAlgorithmException) {
                // key store unavailable: reported as not backed
            } catch (e: IOException) {
                // key store unavailable: reported as not backed
            }
            "MasterKey{keyAlias=$alias, isKeyStoreBacked=$isKeyStoreBacked}"
        }
        else -> super.toString()
    }

    companion object {
        // Values of kind that toString renders specially.
        const val TAG_OBSERVABLE = 6
        const val TAG_LAZY = 4
        const val TAG_LEASE = 2
    }
}
