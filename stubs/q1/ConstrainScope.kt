// Stands in for ConstraintLayout for Compose (androidx.constraintlayout.compose) under its obfuscated
// package q1: a_2 is ConstrainScope, the receiver of a constrainAs block; k_2 a Dimension given by
// its description ("spread", "wrap", ...).
@file:Suppress("ClassName")

package q1

typealias a_2 = androidx.constraintlayout.compose.ConstrainScope

class k_2(private val description: String) : androidx.constraintlayout.compose.Dimension {
    override fun toString(): String = description
}
