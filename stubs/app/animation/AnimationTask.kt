// Stand-in for Lottie's LottieTask (app.animation.AnimationTask): its result and the listeners told of it.
package app.animation

/** LottieResult: a value or an exception. */
class AnimationTaskResult(@JvmField val value: Any?, @JvmField val exception: Throwable?)

/** LottieListener. */
fun interface AnimationListener {
    fun onResult(result: Any?)
}

class AnimationTask {
    @Volatile @JvmField var result: AnimationTaskResult? = null
    @JvmField val successListeners: MutableSet<AnimationListener> = LinkedHashSet()
    @JvmField val failureListeners: MutableSet<AnimationListener> = LinkedHashSet()
}
