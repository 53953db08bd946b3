package app.remote

/**
 * A remote source whose slots the component fills per binding: the wishlist one holds the api
 * config, the context and the connectivity monitor; the learn one the search client and the
 * "learn" / "ar-tutorial" tag sets.
 */
class RemoteDataSource {
    var config: Any? = null
    var primary: Any? = null
    var secondary: Any? = null
    var service: Any? = null
    var responseMapper: Any? = null
    var itemMapper: Any? = null
}
