// Stand-in for Lottie's LottieAnimationView as a plain ImageView: no composition is parsed or drawn;
// play/pause drive a plain animator (see LottieDrawable) and the animation set is remembered.
// Obfuscated members as the code reads them: a_2 UserActionTaken, h the drawable, l autoPlay,
// n the user actions taken.
package com.airbnb.lottie

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class LottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {

    enum class a_2 { SET_ANIMATION, SET_PROGRESS, SET_REPEAT_MODE, SET_REPEAT_COUNT, SET_IMAGE_ASSETS, PLAY_OPTION }

    @JvmField
    val h: LottieDrawable = LottieDrawable()

    @JvmField
    var l: Boolean = false

    @JvmField
    val n: MutableSet<a_2> = HashSet()

    var animationResId: Int = 0
        private set
    var animationName: String? = null
        private set

    init {
        setImageDrawable(h)
    }

    fun setAnimation(rawRes: Int) {
        n.add(a_2.SET_ANIMATION); animationResId = rawRes; animationName = null
    }

    fun setAnimation(assetName: String) {
        n.add(a_2.SET_ANIMATION); animationName = assetName; animationResId = 0
    }

    fun setAnimationFromUrl(url: String) = setAnimation(url)

    fun setRepeatCount(count: Int) {
        n.add(a_2.SET_REPEAT_COUNT); h.b.repeatCount = count
    }

    var progress: Float
        get() = h.b.animatedFraction
        set(value) {
            n.add(a_2.SET_PROGRESS); h.b.setCurrentFraction(value)
        }

    val isAnimating: Boolean get() = h.isAnimating

    fun playAnimation() {
        n.add(a_2.PLAY_OPTION); h.j()
    }

    fun resumeAnimation() {
        n.add(a_2.PLAY_OPTION); h.b.resume()
    }

    fun pauseAnimation() {
        l = false; h.i()
    }

    fun cancelAnimation() {
        n.add(a_2.PLAY_OPTION); h.g.clear(); h.b.cancel()
    }

    fun addAnimatorListener(listener: Animator.AnimatorListener) = h.b.addListener(listener)
    fun removeAnimatorListener(listener: Animator.AnimatorListener) = h.b.removeListener(listener)
    fun addAnimatorUpdateListener(listener: ValueAnimator.AnimatorUpdateListener) = h.b.addUpdateListener(listener)
    fun removeAllAnimatorListeners() = h.b.removeAllListeners()
}
