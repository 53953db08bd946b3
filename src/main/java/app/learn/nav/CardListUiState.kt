package app.learn.nav

import api.ApiError

/**
 * A learn list's state as the search screen shows it: [items] null while loading, else the
 * found items; [error] a failed request; [offline] no connection.
 */
data class CardListUiState<out T>(
    val items: List<T>?,
    val error: ApiError? = null,
    val offline: Boolean = false,
)
