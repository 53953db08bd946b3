// Stands in for ConstraintLayout for Compose's ConstraintLayoutScope under the tree's readable name
// (constraints.ConstraintScope): the scope in androidx.constraintlayout.compose, with version (its
// helpers hash), reset, createRefs().scope, createRef and the static constrainAs.
package constraints

typealias ConstraintScope = androidx.constraintlayout.compose.ConstraintLayoutScope
