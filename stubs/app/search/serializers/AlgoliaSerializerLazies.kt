// Stands in for the Algolia client's model serializers that app.feed.mapper.ProviderFactory's lazies
// (kinds 14-17, 19, 23, 25-28) hand out, under the names it calls them by. Their models are not
// known here; the Algolia model stand-ins keep such values as the JSON they are sent as, so each
// hands out the JSON element serializer.
package app.search.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

object SortSerializers {
    @JvmStatic fun getInstance(): KSerializer<JsonElement> = JsonElement.serializer()
}

object FilterSerializers {
    @JvmStatic fun getInstance(): KSerializer<JsonElement> = JsonElement.serializer()
}

object WishlistRepository {
    @JvmStatic fun getInstance(): KSerializer<JsonElement> = JsonElement.serializer()
}

object AnchorContinuation {
    @JvmStatic fun getInstance(): KSerializer<JsonElement> = JsonElement.serializer()
}

object NumberValue {
    @JvmStatic fun getInstance(): KSerializer<JsonElement> = JsonElement.serializer()
}

object TextComposerFallback {
    @JvmStatic fun getInstance(): KSerializer<JsonElement> = JsonElement.serializer()
}

object RangeSerializer {
    @JvmStatic fun getInstance(): KSerializer<JsonElement> = JsonElement.serializer()
}

object ToggleSerializer {
    @JvmStatic fun getInstance(): KSerializer<JsonElement> = JsonElement.serializer()
}

object SliderSerializer {
    @JvmStatic fun getInstance(): KSerializer<JsonElement> = JsonElement.serializer()
}

object PriceSerializer {
    @JvmStatic fun getInstance(): KSerializer<JsonElement> = JsonElement.serializer()
}
