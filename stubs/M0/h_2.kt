// Stands in for Jetpack Compose (androidx.compose.ui.modifier), obfuscated: M0.h_2 is ModifierLocal,
// a key whose default value comes from [defaultFactory].
package M0

open class h_2(val defaultFactory: Function0<*>)
