package app.solrorex

import kotlinx.serialization.Serializable

/**
 * items has no default, so input without it fails to decode.
 */
@Serializable
data class WebEventPayload(
    val items: List<ProductItem>
)
