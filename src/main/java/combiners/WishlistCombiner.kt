package combiners

import auth.LoggedIn
import state.StateHolder

/**
 * Joins the auth state with the wishlist: while logged in the wishlist is the value, otherwise the
 * auth state itself. [arity] is the number of values joined.
 */
class WishlistCombiner(
    @JvmField val state: StateHolder,
    @JvmField val continuation: Any?,
    @JvmField val arity: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(authState: Any?, wishlist: Any?): Any? =
        if (authState is LoggedIn) wishlist else authState
}
