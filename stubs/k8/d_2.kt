// Stands in for a library factory interface under the obfuscated name k8.d_2: g() makes the object it
// stands for.
@file:Suppress("ClassName")

package k8

fun interface d_2 {
    fun g(): Any
}
