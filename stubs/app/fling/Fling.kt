// Stand-in for Compose foundation's FlingCalculator and AndroidFlingSpline (app.fling): the platform
// scroller's spline fling (distance, duration and the spline's position/velocity coefficients).
package app.fling

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

object FlingConstants {
    @JvmField
    val DECELERATION_RATE: Double = ln(0.78) / ln(0.9)

    const val INFLEXION: Float = 0.35f
}

/** [density] is the physical coefficient (gravity x inches per metre x dpi x 0.84). */
class FlingModel(@JvmField val friction: Float, @JvmField val density: Float) {
    class FlingInfo(@JvmField val initialVelocity: Float, @JvmField val distance: Float, @JvmField val duration: Long)

    fun splineDeceleration(velocity: Float): Double =
        ln(FlingConstants.INFLEXION * abs(velocity) / (friction * density).toDouble())

    fun flingInfo(velocity: Float): FlingInfo {
        val l = splineDeceleration(velocity)
        val rate = FlingConstants.DECELERATION_RATE
        val distance = friction * density * exp(rate / (rate - 1.0) * l)
        val duration = (1000.0 * exp(l / (rate - 1.0))).toLong()
        return FlingInfo(velocity, distance.toFloat(), duration)
    }
}

object FlingSpline {
    class FlingResult(@JvmField val distanceCoefficient: Float, @JvmField val velocityCoefficient: Float)

    private const val SAMPLES = 100
    private val positions = FloatArray(SAMPLES + 1)

    init {
        val startTension = 0.5f
        val endTension = 1.0f
        val p1 = startTension * FlingConstants.INFLEXION
        val p2 = 1.0f - endTension * (1.0f - FlingConstants.INFLEXION)
        var xMin = 0.0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1.0f
            var x: Float
            var coef: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f
                coef = 3.0f * x * (1.0f - x)
                val tx = coef * ((1.0f - x) * p1 + x * p2) + x * x * x
                if (abs(tx - alpha) < 1e-5) break
                if (tx > alpha) xMax = x else xMin = x
            }
            positions[i] = coef * ((1.0f - x) * startTension + x) + x * x * x
        }
        positions[SAMPLES] = 1.0f
    }

    /** The spline's distance and velocity coefficients at [time] (0..1 of the fling's duration). */
    @JvmStatic
    fun flingPosition(time: Float): FlingResult {
        val index = (SAMPLES * time).toInt()
        // A time of -0.01 or less gives a negative index, and this stub then returns distance 1
        // and velocity 0, whereas Compose checks only the upper bound, so a negative index there
        // would fail its array read.
        if (index >= SAMPLES || index < 0) return FlingResult(1.0f, 0.0f)
        val tInf = index.toFloat() / SAMPLES
        val tSup = (index + 1).toFloat() / SAMPLES
        val dInf = positions[index]
        val dSup = positions[index + 1]
        val velocity = (dSup - dInf) / (tSup - tInf)
        return FlingResult(dInf + (time - tInf) * velocity, velocity)
    }
}
