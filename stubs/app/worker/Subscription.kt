// Stand-in for WorkManager's constraint tracking (app.worker): a subscription, the dispatcher it starts, a stop signal.
package app.worker

open class SubscriptionDispatcher {
    @JvmField var activeCount = 0
    open fun start() {}
}

class Subscription(@JvmField val dispatcher: SubscriptionDispatcher) {
    @JvmField var started = false
}

class StopSignal {
    @Volatile @JvmField var stopped = false
}
