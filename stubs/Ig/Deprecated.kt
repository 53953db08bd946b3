// Stands in for kotlin.Deprecated under the obfuscated name Ig.d_2, which the backend models put on
// deprecated properties without the message the real annotation requires.
@file:Suppress("ClassName")

package Ig

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class d_2(val message: String = "")
