// Stands in for Compose foundation's scroll internals that the tree's copied scroll lambdas and
// continuations (app.scroll.*) run on, under the names they use:
// - DefaultOrder: a NestedScrollConnection's default post-fling (applyOffsets(consumed, available)),
//   which consumes nothing and answers the zero Velocity (0L, packed);
// - OffsetScope / OffsetController: the scope a scroll-to lambda runs in and the scrolling logic it
//   moves; moveTo(controller, from, to, defaults) sets the controller's packed offset to `to` (no
//   scrolling is animated here).
package app.scroll

open class DefaultOrder {
    open suspend fun applyOffsets(consumed: Long, available: Long): Long = 0L
}

class OffsetController(@JvmField var current: Long = 0L) {
    companion object {
        @JvmStatic
        fun moveTo(controller: OffsetController, from: Long, to: Long, defaults: Int) {
            controller.current = to
        }
    }
}

class OffsetScope(@JvmField val controller: OffsetController)
