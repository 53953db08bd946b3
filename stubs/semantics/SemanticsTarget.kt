// Stands in for Jetpack Compose's SemanticsPropertyReceiver under the tree's readable name
// semantics.SemanticsTarget.
package semantics

typealias SemanticsTarget = androidx.compose.ui.semantics.SemanticsPropertyReceiver
