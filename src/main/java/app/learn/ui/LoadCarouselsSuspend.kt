/*
 * Suspend function that passes id and items to loadCarousels on the data source, in the caller's
 * context rather than ioDispatcher.
 */
package app.learn.ui

import ri.B_2

class LoadCarouselsSuspend(
    private val dependencies: LearnDependencies,
    private val id: String,
    private val items: List<Any>
) : suspend (B_2) -> Any? {
    override suspend fun invoke(scope: B_2): Any? =
        dependencies.dataSource.loadCarousels(id, items)
}
