// Stands in for Firebase's com.google.firebase.components.DependencyException under the obfuscated
// name Kh.N_2: a component asked for a dependency it did not declare.
@file:Suppress("ClassName")

package Kh

class N_2(message: String) : RuntimeException(message)
