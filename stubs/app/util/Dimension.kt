// Stands in for kotlinx.serialization's Json(from, builderAction) builder (served) under the name
// the Java lazies of app.feed.mapper.ProviderFactory call it by: a Json set up by the builder action.
package app.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object Dimension {
    @JvmStatic
    fun wrap(builderAction: Function1<JsonBuilder, Any?>): Json = Json { builderAction(this) }
}
