// Stands in for Jetpack Compose's TextAlign (androidx.compose.ui.text.style) under the name
// app.brush.TextAlignment the decompiled text calls use for the alignment argument.
package app.brush

typealias TextAlignment = androidx.compose.ui.text.style.TextAlign
