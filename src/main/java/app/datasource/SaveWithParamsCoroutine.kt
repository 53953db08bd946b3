/*
 * Wraps fetchPredictions as a suspend block; a null data map is sent as an empty map.
 */
package app.datasource

import kotlinx.coroutines.CoroutineScope

internal typealias SaveWithParamsCoroutine = suspend CoroutineScope.() -> Any?

internal fun DataSourceHolder.savePredictions(
    urlPoint: String,
    data: Map<String, String>?
): SaveWithParamsCoroutine = {
    dataSource.fetchPredictions(
        urlPoint,
        data.orEmpty()
    )
}
