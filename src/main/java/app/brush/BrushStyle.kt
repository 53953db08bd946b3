/*
 * Pairs a BrushValue with an alpha as a BrushSpec whose brush is that value and whose color is a
 * fixed constant, with value equality over both fields.
 */
package app.brush

import graphics.BrushPaint
import graphics.BrushValue
import graphics.Durations

class BrushStyle(
    val value: BrushValue,
    override val alpha: Float,
) : BrushSpec {
    /**
     * Ignores value and alpha, so every instance reports the same Durations.DEFAULT.
     */
    override fun color(): Long {
        return Durations.DEFAULT
    }

    override fun brush(): BrushPaint {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BrushStyle) {
            return false
        }
        if (this.value != other.value) {
            return false
        }
        // compareTo instead of != makes NaN equal NaN and keeps 0.0f and -0.0f apart, which
        // matches Float.hashCode.
        if (this.alpha.compareTo(other.alpha) != 0) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.alpha.hashCode() + (this.value.hashCode() * 31)
    }

    override fun toString(): String = "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ')'
}
