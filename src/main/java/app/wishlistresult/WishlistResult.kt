package app.wishlistresult

/** A wishlist call's result as WishlistUpdater names it: the app.api2 result family. */
typealias WishlistResult = app.api2.ApiResponse

/** The server refused a wishlist call: [app.api2.Error.error] holds the status or custom code. */
typealias WishlistError = app.api2.Error
