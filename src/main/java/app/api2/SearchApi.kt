package app.api2

/**
 * The shop's catalogue and basket calls as the product repository makes them, each giving an
 * [ApiResponse]: basket calls run with the basket's saved token (as [ShopApi.checkoutRequest]
 * does); catalogue pages are read from the content and catalog services.
 */
class SearchApi(private val client: ShopApi) {
    /** Sets one of [sku] in the basket of [basketId]; the answer is the light basket. */
    suspend fun getCategory(basketId: String, sku: String): ApiResponse = client.setQuantity(basketId, sku).invoke()

    /** Adds one of [sku] to the basket of [basketId]; the answer has no body. */
    suspend fun updateStore(basketId: String, sku: String): ApiResponse = client.addSimpleProduct(basketId, sku).invoke()

    /** The light basket (its item count) of [basketId]. */
    suspend fun getStoreInfo(basketId: String): ApiResponse = client.checkoutRequest(basketId) { token ->
        client.toResult(client.basketItemService.getBasketCount(basketId.lowercase(), token))
    }

    /** The product listing [slug] of the store, as the app is shown it. */
    suspend fun getProductListing(storeCode: String, slug: String): ApiResponse = client.toResult(
        client.productListingService.getProductListing(storeCode.lowercase(), slug, null, null, null, null, "app")
    )

    /** The shop landing's category page [pageId] of the store. */
    suspend fun getShopLandingData(storeCode: String, pageId: String): ApiResponse =
        client.toResult(client.productService.getProductCategoryPage(storeCode.lowercase(), pageId))

    /** The products of the signed-in user's iconic look, with the store's saved token. */
    suspend fun getIconicLooks(storeCode: String): ApiResponse = client.checkoutRequest(storeCode) { token ->
        client.toResult(client.internalApi.getIconicLooks(storeCode.lowercase(), token))
    }
}
