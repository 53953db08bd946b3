package analyticsparams

import analyticsmodel.TrackedProduct
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/** The context entities the e-commerce events carry. */
object AnalyticsParams {
    const val PRODUCT_SCHEMA = "iglu:com.elvalin/product/jsonschema/1-0-0"
    const val LIST_SCHEMA = "iglu:com.elvalin/list/jsonschema/1-0-0"

    /** The product entity; [inBasket] marks a product already in the bag. */
    @JvmStatic
    fun productParam(product: TrackedProduct, inBasket: Boolean): SelfDescribingJson =
        SelfDescribingJson(
            PRODUCT_SCHEMA,
            linkedMapOf<String, Any?>(
                "sku" to product.sku,
                "name" to product.name,
                "price" to product.price,
                "sale_price" to product.salePrice,
                "currency" to product.currency,
                "variant" to product.variant,
                "brand" to product.brand,
                "availability" to product.availability,
                "in_stock" to product.inStock,
                "quantity" to product.quantity,
                "in_basket" to inBasket,
            ),
        )

    /** The list entity: the list's name, its kind (e.g. "carousel") and its place on the screen. */
    @JvmStatic
    fun listParam(name: String, type: String, position: String): SelfDescribingJson =
        SelfDescribingJson(LIST_SCHEMA, linkedMapOf<String, Any?>("name" to name, "type" to type, "position" to position))
}
