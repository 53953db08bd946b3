// Stand-in for Lottie's LottieDrawable: draws nothing; plays a plain 0..1 value animator so the
// listeners the app adds are told of start, updates and end. Obfuscated members as the code reads
// them: b the animator, f the action kept while invisible, g the pending tasks, i() pause, j() play.
package com.airbnb.lottie

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import a5.x_2

class LottieDrawable : Drawable() {
    @JvmField
    val b: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000L)

    @JvmField
    var f: x_2 = x_2.NONE

    @JvmField
    val g: ArrayList<Any?> = ArrayList()

    /** Pauses the animation. */
    fun i() {
        g.clear()
        b.pause()
        if (!isVisible) f = x_2.NONE
    }

    /** Plays the animation from the start (or keeps the wish to play while invisible). */
    fun j() {
        if (isVisible) {
            b.start()
            f = x_2.NONE
        } else {
            f = x_2.PLAY
        }
    }

    val isAnimating: Boolean get() = b.isRunning

    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
