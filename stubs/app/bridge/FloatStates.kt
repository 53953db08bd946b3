// Stands in for Compose's MutableFloatState under the obfuscated name app.bridge.d0_2 (h its
// floatValue), as the product carousel reads the pager's current-page offset fraction.
@file:Suppress("ClassName")

package app.bridge

fun interface d0_2 {
    fun h(): Float
}
