package http.client.call

/**
 * Creates an [ObserverConfig] with its default handler.
 */
object ClientFactoryFunction : () -> ObserverConfig {
    override fun invoke(): ObserverConfig {
        val config = ObserverConfig()
        // Each call builds a new config, with its handler set before it is returned.
        config.handler = DefaultResponseHandler(2, null)
        return config
    }
}
