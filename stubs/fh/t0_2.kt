// Stands in for kotlin-reflect's KotlinReflectionInternalError under the obfuscated name fh.t0_2.
@file:Suppress("ClassName")

package fh

class t0_2(message: String) : Error(message)
