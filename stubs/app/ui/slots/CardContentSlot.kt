// Stands in for a Jetpack Compose composable lambda of one argument (a slot's content, as
// app.sheet.SheetContent implements it) under the readable name the tree uses.
package app.ui.slots

typealias CardContentSlot = (Any) -> Unit
