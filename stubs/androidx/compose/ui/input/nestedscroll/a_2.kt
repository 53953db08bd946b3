// Stands in for Jetpack Compose (androidx.compose.ui.input.nestedscroll) under the obfuscated name
// a_2: a(modifier, connection, dispatcher) is Modifier.nestedScroll.
@file:Suppress("ClassName")

package androidx.compose.ui.input.nestedscroll

object a_2 {
    @JvmStatic
    fun a(modifier: o0.p_2, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): o0.p_2 = modifier
}
