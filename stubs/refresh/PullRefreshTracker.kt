// Stand-in for Compose Material's PullRefreshState internals under the name the tree uses
// (refresh.PullRefreshTracker): the distance pulled, the indicator position and the refresh
// threshold as float states, the refreshing flag and the damped (halved) pull distance.
package refresh

/** A float state (Compose's MutableFloatState). */
class FloatHolder(private var value: Float) {
    fun floatValue(): Float = value

    fun setFloat(newValue: Float) {
        value = newValue
    }
}

class PullRefreshTracker(thresholdPx: Float, private var refreshing: Boolean = false) {
    @JvmField val distancePulled = FloatHolder(0f)
    @JvmField val position = FloatHolder(0f)
    @JvmField val threshold = FloatHolder(thresholdPx)

    fun isRefreshing(): Boolean = refreshing

    fun setRefreshing(value: Boolean) {
        refreshing = value
    }

    /** The pull counts half: the indicator follows at half the finger's distance. */
    fun adjustedDistance(): Float = distancePulled.floatValue() * 0.5f
}
