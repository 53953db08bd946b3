package app.util

/** Work queued for its scope that runs when dispatched (FragmentActionAdapter ids 23 and 24). */
interface CoroutineScopes {
    fun dispatch(): Any?
}
