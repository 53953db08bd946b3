package app.startup

/**
 * Called once by AnalyticsProvider before its trackers are built. Nothing in the tree says what it
 * sets up beyond that call, so initialize only records that it ran.
 */
object SdkInit {
    @Volatile
    var initialized = false
        private set

    fun initialize() {
        initialized = true
    }
}
