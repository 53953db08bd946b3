/*
 * Resolves to the size it was built with, and compares equal by that size.
 */
package app.imagesize

class FixedSizeResolver(val size: Size) : SizeResolver {

    override suspend fun size() = size

    override fun equals(other: Any?) = size == (other as? FixedSizeResolver)?.size

    override fun hashCode() = size.hashCode()
}
