// Stands in for Ktor's kotlinx.serialization content converter (ktor-serialization-kotlinx, served)
// under the obfuscated name og.j: KotlinxSerializationConverter over a Json format.
@file:Suppress("ClassName")

package og

typealias j = io.ktor.serialization.kotlinx.KotlinxSerializationConverter
