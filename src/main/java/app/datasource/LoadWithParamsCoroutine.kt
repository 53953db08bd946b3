/*
 * Wraps fetchVallaTixResults as a suspend block, which getVallaTixResults runs via withContext on
 * the IO dispatcher.
 */
package app.datasource

import kotlinx.coroutines.CoroutineScope

internal typealias LoadWithParamsCoroutine = suspend CoroutineScope.() -> Any?

internal fun DataSourceHolder.loadWithParams(
    urlPoint: String,
    jsonBody: Map<String, Any?>?
): LoadWithParamsCoroutine = {
    dataSource.fetchVallaTixResults(urlPoint, jsonBody)
}
