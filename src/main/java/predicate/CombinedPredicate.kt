/*
 * Joins two predicates: satisfied only when both are, matching when either side matches, and
 * folding through first then second so element order is preserved.
 */
package predicate

import util.StringUtils2

class CombinedPredicate(val first: Predicate, val second: Predicate) : Predicate {
    override fun isSatisfied(): Boolean = first.isSatisfied() && second.isSatisfied()

    override fun anyMatch(predicate: Function1<Any?, Boolean>): Boolean = first.anyMatch(predicate) || second.anyMatch(predicate)

    override fun fold(i: Any?, transform: Function2<Any?, Any?, Any?>): Any? = second.fold(first.fold(i, transform), transform)

    override fun equals(other: Any?): Boolean = other is CombinedPredicate && first == other.first && second == other.second

    /**
     * Asymmetric, like equals, so swapping first and second usually changes the hash.
     */
    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString(): String = StringUtils2.bracketed(StringBuilder("["), fold("", FoldOperation.JOIN_STRINGS) as String, ']')
}
