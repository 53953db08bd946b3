// Stands in for kotlinx.serialization.json's Json factory (Json(builderAction), JsonKt) under the
// obfuscated name nc.b_2.H: a Json made from the default one with the given builder action.
@file:Suppress("ClassName")

package nc

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object b_2 {
    @JvmStatic
    fun H(builderAction: (JsonBuilder) -> Unit): Json = Json { builderAction(this) }
}
