// Stands in for Compose foundation's fling internals that the copied fling code (app.scroll.GestureScrollState,
// AnimationContinuation) runs on, under the names it uses: ContainerOwner is FlingBehavior (fling is
// performFling), ScrollTarget the ScrollScope it scrolls (scrollBy as Coercion.coerce), AnimationRunner the
// fling animation runner; no animation runs here, so animate settles at once and calls onEnd.
package app.scroll

interface ScrollTarget : Coercion

interface ContainerOwner {
    suspend fun fling(container: ScrollTarget, velocity: Float): Any?
}

class AnimationRunner {
    suspend fun animate(flinger: animation.Dispatcher2?, onEnd: (() -> Unit)?): Any? {
        onEnd?.invoke()
        return Unit
    }
}
