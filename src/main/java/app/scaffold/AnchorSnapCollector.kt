/*
 * Chooses a key of the incoming Float-keyed map from the current position, the velocity and a
 * threshold function. It then either collects controller.j through a kind 0 StepCollector or
 * passes offset to the controller's a method.
 */
package app.scaffold

import kotlinx.coroutines.flow.FlowCollector

/** Anchor-snap flow collector. */
@Suppress("UNCHECKED_CAST")
class AnchorSnapCollector(
    val state: T.j,
    val velocity: Float
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val incomingMap = value as Map<Float, Any?>
        val controller = state
        // The `!!` throws NullPointerException when this lookup returns null for the incoming map.
        val offset = E4.f_2.b(controller.c.value, incomingMap)!!
        val currentOffset = (controller.e.value as Number).toFloat()
        val threshold = controller.m.value as Function2<Any?, Any?, Any?>
        val velocityThreshold = controller.n.h()
        val neighbors = E4.f_2.w(currentOffset, incomingMap.keys)
        val distance = velocity

        // Picks the lower or upper neighbouring anchor from the drag direction, velocity and positional threshold.
        val startFrom = when (neighbors.size) {
            0 -> offset

            1 -> neighbors[0]

            else -> {
                val thresholdValue = neighbors[0]
                val candidate = neighbors[1]
                // When offset <= currentOffset, neighbors[1] wins if velocity reaches the
                // threshold (threshold 100, velocity 150 picks it at any position) or
                // currentOffset is at or past threshold(first, second). Otherwise the call is
                // threshold(second, first), and any velocity at or below the negative threshold
                // keeps neighbors[0].
                val moveToCandidate = if (offset <= currentOffset) {
                    distance >= velocityThreshold ||
                            !(currentOffset < (threshold.invoke(thresholdValue, candidate) as Number).toFloat())
                } else {
                    !(distance <= -velocityThreshold) &&
                            currentOffset > (threshold.invoke(candidate, thresholdValue) as Number).toFloat()
                }
                if (moveToCandidate) candidate else thresholdValue
            }
        }

        val anchor = incomingMap[startFrom]
        val recentValues = controller.a
        // A missing key, or one that controller.b rejects, falls back to controller.a with offset.
        if (anchor != null && (controller.b.invoke(anchor) as Boolean)) {
            val collector = StepCollector(anchor, controller, recentValues, 0)
            controller.j.collect(collector)
        } else {
            controller.a(offset, recentValues)
        }
    }
}
