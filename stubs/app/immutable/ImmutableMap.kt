// Stand-in for Guava's ImmutableMap (app.immutable.ImmutableMap): a read-only map keeping the
// builder's order; Checks.checkNonNegative is Guava's CollectPreconditions.checkNonNegative.
package app.immutable

class ImmutableMap(private val map: Map<Any?, Any?>) : Map<Any?, Any?> by map {
    override fun toString(): String = map.toString()
}

object Checks {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
