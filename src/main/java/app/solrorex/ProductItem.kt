/*
 * Holds one product SKU, read from the "item_id" key, plus a shared, lazily built Json that
 * ignores unknown keys.
 */
package app.solrorex

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable(with = ProductItemSerializer::class)
data class ProductItem(val sku: String) {
    companion object {
        val serializerLazy: Lazy<Json> = lazy { Json { ignoreUnknownKeys = true } }
    }
}
