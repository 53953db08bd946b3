// Stand-in for Material's view transform bounds under the name app.dispatch.TaskRunnable uses (see
// app.viewanimation.ViewAnimator): the bounds a view is laid out in before its animation starts.
package app.dispatch

class AnimationBounds(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int,
)
