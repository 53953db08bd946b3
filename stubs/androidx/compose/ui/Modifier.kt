// Stands in for Jetpack Compose (androidx.compose.ui): Modifier is o0.p_2, Alignment and the
// composed/materialize helpers.
package androidx.compose.ui

typealias Modifier = o0.p_2

/** A modifier element that does nothing visible here (layout, drawing, gestures). */
open class InertModifier(private val name: String = "Inert") : o0.p_2.Element {
    override fun toString(): String = name
}

fun Modifier.composed(inspectorInfo: Any? = null, factory: Modifier.() -> Modifier): Modifier =
    this.then(Modifier.factory())

fun Modifier.zIndex(zIndex: Float): Modifier = this

/** materializeModifier: composed modifiers are not expanded here, so the modifier comes back as it is. */
fun androidx.compose.runtime.Composer.materialize(modifier: Modifier): Modifier = modifier
