package app.solrorex

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * items has no default, so input without it fails to decode.
 */
@Serializable(with = WebEventPayloadSerializer::class)
data class WebEventPayload(
    val items: List<ProductItem>
) {
    companion object {
        /** The serializers of the fields, in declaration order. */
        @JvmField
        val serializers: Array<KSerializer<*>> = arrayOf(ListSerializer(ProductItemSerializer))

        /** Built once, on first use. Unknown keys are ignored, so extra event fields do not fail decoding. */
        val serializerLazy: Lazy<Json> = lazy { Json { ignoreUnknownKeys = true } }
    }
}
