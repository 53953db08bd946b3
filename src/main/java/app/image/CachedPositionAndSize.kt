/*
 * Holds a PointF position together with a Long size and gives them value semantics. equals,
 * hashCode and toString each use both fields, and the size is compared and formatted through
 * helpers in u0.e_2.
 */
package app.image

import android.graphics.PointF

/**
 * Cached position/size pair.
 */
class CachedPositionAndSize(
    val position: PointF,
    val size: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedPositionAndSize) return false
        return if (!position.equals(other.position)) {
            false
        } else if (!u0.e_2.a(size, other.size)) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        // Hash is the position hash times 31 plus the Long hash of size. For example, a position
        // hash of 2 and a size of 5 give 67.
        val i = position.hashCode() * 31
        return java.lang.Long.hashCode(size) + i
    }

    override fun toString(): String = buildString {
        append("CachedPositionAndSize(position=")
        append(position)
        append(", size=")
        append(u0.e_2.f(size))
        append(')')
    }
}
