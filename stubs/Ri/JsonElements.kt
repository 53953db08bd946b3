// Stands in for kotlinx.serialization.json (served) under the obfuscated package Ri: n_2 is
// JsonElement.
@file:Suppress("ClassName")

package Ri

typealias n_2 = kotlinx.serialization.json.JsonElement
