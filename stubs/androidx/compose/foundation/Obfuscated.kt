// Stands in for Jetpack Compose (androidx.compose.foundation), obfuscated: a_2.a is background,
// a_2.d clickable (its handler goes on the node).
package androidx.compose.foundation

object a_2 {
    /** background(color, shape) */
    @JvmStatic
    fun a(modifier: o0.p_2, color: Long, shape: Any?): o0.p_2 = modifier

    /** clickable(enabled, onClickLabel, role, onClick) with the default mask */
    @JvmStatic
    fun d(modifier: o0.p_2, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): o0.p_2 =
        modifier.then(ClickableElement(if (mask and 1 != 0) true else enabled, null, null) { onClick.invoke() })
}
