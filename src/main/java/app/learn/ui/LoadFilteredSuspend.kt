/*
 * Suspend function that passes id, filter and the nullable enabled flag to loadFiltered on the
 * data source, in the caller's context rather than ioDispatcher.
 */
package app.learn.ui

import ri.B_2

class LoadFilteredSuspend(
    private val dependencies: LearnDependencies,
    private val id: String,
    private val filter: String,
    private val enabled: Boolean?
) : suspend (B_2) -> Any? {
    override suspend fun invoke(scope: B_2): Any? =
        dependencies.dataSource.loadFiltered(id, filter, enabled)
}
