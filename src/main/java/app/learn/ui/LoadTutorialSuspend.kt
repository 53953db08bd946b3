/*
 * Suspend function calling loadTutorial(id) on the data source in the caller's context, not
 * ioDispatcher.
 */
package app.learn.ui

import ri.B_2

class LoadTutorialSuspend(
    private val dependencies: LearnDependencies,
    private val id: String
) : suspend (B_2) -> Any? {
    override suspend fun invoke(scope: B_2): Any? =
        dependencies.dataSource.loadTutorial(id)
}
