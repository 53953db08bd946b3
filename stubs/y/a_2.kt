// Stands in for Jetpack Compose: y.a_2.j is the obfuscated composite-key-hash setter call
// (remember the hash, then apply it to the current node); y.h_2 and y.m_2 are Crossfade's lambdas.
package y

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun j(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.c(value, setter)
    }
}

/** Crossfade's lambdas: h_2.e the default content key (the state itself). */
object h_2 {
    @JvmField
    val e: (Any?) -> Any? = { it }
}

/** Crossfade's prune filter (kind 0): true for every visible state that is not the transition's target. */
class m_2(private val transition: z.l0_2, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(state: Any?): Boolean = state != transition.d.value
}
