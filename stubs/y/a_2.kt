// Stands in for Jetpack Compose: y.a_2.j is the obfuscated composite-key-hash setter call
// (remember the hash, then apply it to the current node).
package y

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun j(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.c(value, setter)
    }
}
