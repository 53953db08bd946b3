// Stand-ins for Material's view transform helpers (not served) under the names app.dispatch.TaskRunnable
// uses: ViewState is a view's captured look (alpha, translation, scale), AnimationBounds
// (app.dispatch) the bounds it is laid out in, and ViewAnimator.prepare puts a view in that state and those bounds before its
// animator starts.
package app.viewanimation

import android.view.View
import app.dispatch.AnimationBounds

class ViewState(
    @JvmField val alpha: Float = 1f,
    @JvmField val translationX: Float = 0f,
    @JvmField val translationY: Float = 0f,
    @JvmField val scaleX: Float = 1f,
    @JvmField val scaleY: Float = 1f,
)

object ViewAnimator {
    @JvmStatic
    fun prepare(view: View, state: ViewState?, bounds: AnimationBounds?) {
        if (state != null) {
            view.alpha = state.alpha
            view.translationX = state.translationX
            view.translationY = state.translationY
            view.scaleX = state.scaleX
            view.scaleY = state.scaleY
        }
        if (bounds != null) {
            view.layout(bounds.left, bounds.top, bounds.right, bounds.bottom)
        }
    }
}
