package app.process

/**
 * The format holder a sample stream's readData is handed (AppServices' reader ignores it). Only
 * the type is used by the files in the build so far.
 */
open class DatafileParser() {
    /** The home header's video: its player view and the listener its player reports to (the theme consumer plays into it). */
    var playerView: Any? = null
    var listener: Any? = null

    /** As Optimizely's datafile client: the HTTP client the download goes through. */
    var requestClient: Any? = null

    constructor(playerView: Any?, listener: Any?) : this() {
        this.playerView = playerView
        this.listener = listener
    }

    companion object {
        /** [product] with its wish-list flag set to [onWishList] (the calendar page's transform). */
        @JvmStatic
        fun withInStock(onWishList: Boolean, product: app.shop.product.BaseModel): app.shop.product.BaseModel =
            app.shop.product.WishlistMarks.withOnWishList(product, onWishList)
    }
}
