// Stands in for kotlin-reflect's JavaAnnotationOwner (not served as such) under the obfuscated name
// Ah.b_2: a Java element that carries annotations.
@file:Suppress("ClassName")

package Ah

interface b_2 {
    val annotations: Collection<*>
}
