package app.network

/** The backend client's factory (ShopApi.factory) under the name the module set-up reads. */
object Network {
    @JvmStatic
    val clientFactory get() = app.api2.ShopApi.factory
}
