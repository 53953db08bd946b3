// Stands in for androidx.core's EdgeEffectCompat.Api21Impl / Api31Impl under the names
// app.widget.EdgeEffectApi21 / EdgeEffectApi31: the platform EdgeEffect calls per API level.
package app.widget

import android.widget.EdgeEffect

object EdgeEffectApi21 {
    @JvmStatic
    fun onPull(effect: EdgeEffect, deltaDistance: Float, displacement: Float) = effect.onPull(deltaDistance, displacement)
}

object EdgeEffectApi31 {
    @JvmStatic
    fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        effect.onPullDistance(deltaDistance, displacement)

    @JvmStatic
    fun getDistance(effect: EdgeEffect): Float = effect.distance
}
