/*
 * Suspend function calling loadVideoPair(id, otherId) on the data source, with a null otherId
 * passed through as is, in the caller's context.
 */
package app.learn.ui

import ri.B_2

class LoadVideoPairSuspend(
    private val dependencies: LearnDependencies,
    private val id: String,
    private val otherId: String?
) : suspend (B_2) -> Any? {
    override suspend fun invoke(scope: B_2): Any? =
        dependencies.dataSource.loadVideoPair(id, otherId)
}
