package predicate

/**
 * Kind 0 joins element strings with ", "; any other kind, including SELECT_LAST, takes the else
 * branch and returns its first argument as is.
 */
class FoldOperation private constructor(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        // Appends the element's description to the comma-separated accumulator
        0 -> {
            val sb = a as String
            val next = b as PredicateElement
            if (sb.isEmpty()) next.toString() else "$sb, $next"
        }
        // Leaves the accumulator unchanged
        else -> a
    }

    companion object {
        val JOIN_STRINGS = FoldOperation(0)
        val SELECT_LAST = FoldOperation(1)
    }
}
