/*
 * Holds a lower and an upper value of one type.
 */
package type.approximation

internal data class ApproximationBounds<T>(val lower: T, val upper: T)
