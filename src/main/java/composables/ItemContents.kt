package composables

import lists.ListState

/**
 * Item content of a lazy list by kind (the composable lambda's block: scope, composer, changed).
 * Kind 1 is the leading entry of a [ListState] list; the code gives it no content of its own, so
 * it adds an empty item.
 */
class ItemContents(val kind: Int, val target: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            1 -> target as ListState
            else -> {}
        }
    }
}
