package predicate

/**
 * A chain of elements that CombinedPredicate joins: whether the whole chain holds, whether any
 * element matches, and a fold over the elements in order.
 */
interface Predicate {
    fun isSatisfied(): Boolean

    fun anyMatch(predicate: Function1<Any?, Boolean>): Boolean

    fun fold(i: Any?, transform: Function2<Any?, Any?, Any?>): Any?
}

/**
 * One element of a chain: it is satisfied as written, matches when the predicate says so, and
 * folds itself into the accumulator.
 */
interface PredicateElement : Predicate {
    override fun isSatisfied(): Boolean = true

    override fun anyMatch(predicate: Function1<Any?, Boolean>): Boolean = predicate(this)

    override fun fold(i: Any?, transform: Function2<Any?, Any?, Any?>): Any? = transform(i, this)
}
