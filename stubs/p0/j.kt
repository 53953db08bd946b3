// Stands in for Compose UI's semantics Role (androidx.compose.ui.semantics.Role) companion under the
// obfuscated name p0.j: its constants in declaration order, a Button, b Checkbox, c Switch,
// d RadioButton, e Tab, f Image, g DropdownList.
@file:Suppress("ClassName")

package p0

import androidx.compose.ui.semantics.Role

object j {
    val a = Role.Button
    val b = Role.Checkbox
    val c = Role.Switch
    val d = Role.RadioButton
    val e = Role.Tab
    val f = Role.Image
    val g = Role.DropdownList
}
