package app.dispatch

/**
 * The base a collection list's links are resolved against (AnalyticsTracker.toItemList sets it to the
 * store code before mapping); kind is the value its constructor is given.
 */
class HrefTarget(@JvmField val kind: Int) {
    @JvmField
    var baseUrl: String? = null
}
