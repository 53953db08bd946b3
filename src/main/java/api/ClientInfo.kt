package api

/**
 * Who is calling: the app's name and version and the device's platform (manufacturer) and
 * platform version (model). ClientFactory builds the user agent from these.
 */
class ClientInfo(
    @JvmField val appName: String,
    @JvmField val appVersion: String,
    @JvmField val platform: String,
    @JvmField val platformVersion: String,
)
