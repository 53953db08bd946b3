// Stands in for kotlinx.serialization's Json format (served) under the obfuscated name Ri.t_2.
@file:Suppress("ClassName")

package Ri

typealias t_2 = kotlinx.serialization.json.Json
