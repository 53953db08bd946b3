package wishlistdata

import kotlinx.coroutines.flow.Flow

/** The wishlist source of the wishlist loader: the wishlist of a key, as a flow. */
interface YouTubeRepository {
    fun wishlistFlow(key: String): Flow<Any?>
}
