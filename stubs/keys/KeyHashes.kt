// Stands in for Compose's composite-key-hash setter call (Updater.set of the node's key hash) under
// the readable name the tree uses (keys.KeyHashes.applyKeyHash): the same as y.a_2.j.
package keys

import androidx.compose.runtime.Composer

object KeyHashes {
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = y.a_2.j(hash, composer, value, setter)
}
