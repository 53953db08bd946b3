// Stands in for media3's Assertions under the obfuscated name L2.m_2: i is checkState.
@file:Suppress("ClassName")

package L2

object m_2 {
    @JvmStatic
    fun i(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
