package app.shop3

/** A state of the shop as its search screen follows it. */
sealed class ShopState {
    /** The shop's search suggestions as they stand ([state]: an ItemsResult). */
    data class UiShop(val state: shop.page.result.ItemsResult) : ShopState()
}
