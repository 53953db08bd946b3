/*
 * Pairs a width and a height Dimension, with equality, hashing and toString all built from those
 * two fields.
 */
package app.imagesize

import dimension.Dimension

class Size(val width: Dimension, val height: Dimension) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    /**
     * Combines the two hashes with the multiplier 31, so sizes that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        /**
         * UNBOUNDED leaves both axes Undefined, and JvmField exposes it to Java as a static field.
         */
        @JvmField
        val UNBOUNDED = Size(Undefined, Undefined)
    }
}
