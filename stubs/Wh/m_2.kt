// Stands in for kotlin-reflect's ErrorReporter (not served as such) under the obfuscated name Wh.m_2.
@file:Suppress("ClassName")

package Wh

interface m_2 {
    fun reportIncompleteHierarchy(descriptor: Any?, unresolvedSuperClasses: List<String>) {}

    fun reportCannotInferVisibility(descriptor: Any?) {}
}
