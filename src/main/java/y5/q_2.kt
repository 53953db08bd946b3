@file:Suppress("ClassName")

package y5

import api.moshiBuilder

/**
 * The app's merged lambda class (one class, a kind number); kind 27 builds the app's Moshi from
 * [moshiBuilder] for the lazy `api.moshiLazy`.
 */
class q_2(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        27 -> moshiBuilder.build()
        else -> throw IllegalArgumentException("lambda kind $kind")
    }
}
