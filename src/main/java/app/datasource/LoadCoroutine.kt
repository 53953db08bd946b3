/*
 * Wraps the survey fetch as a suspend block for getUserSurvey's withContext call.
 */
package app.datasource

import kotlinx.coroutines.CoroutineScope

internal typealias LoadCoroutine = suspend CoroutineScope.() -> Any?

internal fun DataSourceHolder.loadSurveyResponse(urlPoint: String): LoadCoroutine = {
    dataSource.fetchSurveyResponse(urlPoint)
}
