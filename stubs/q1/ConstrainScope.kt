// Stands in for ConstraintLayout for Compose (androidx.constraintlayout.compose) under its obfuscated
// package q1: a_2 is ConstrainScope, the receiver of a constrainAs block.
@file:Suppress("ClassName")

package q1

typealias a_2 = androidx.constraintlayout.compose.ConstrainScope
