package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Each value of the flow through [transform]. */
fun <T, R> Flow<T>.mapData(transform: suspend (T) -> R): Flow<R> = map(transform)
