package user

import kotlinx.coroutines.flow.Flow

/** The user settings the wishlist loader reads: a boolean flag by name, as a flow. */
interface UserRepository {
    fun observeFlag(name: String): Flow<Any?>
}
