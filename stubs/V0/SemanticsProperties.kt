// Stands in for Jetpack Compose's SemanticsProperties (androidx.compose.ui.semantics) under the
// obfuscated name V0.p_2: h is the Heading key.
@file:Suppress("ClassName")

package V0

object p_2 {
    @JvmField
    val h = t_2<Unit>("Heading")
}
