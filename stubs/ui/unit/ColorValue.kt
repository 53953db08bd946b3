// Stands in for Compose's TextUnit under the obfuscated name ui.unit.ColorValue (the code keeps
// a text size in a state and shrinks it): the same class as the androidx.compose.ui.unit.TextUnit
// stand-in.
package ui.unit

typealias ColorValue = androidx.compose.ui.unit.TextUnit
