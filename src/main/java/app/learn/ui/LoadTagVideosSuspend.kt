/*
 * Suspend function that passes id and tag to loadTagVideos on the data source, in the caller's
 * context rather than under ioDispatcher.
 */
package app.learn.ui

import com.elvalin.magic.learn.domain.LearnTag
import ri.B_2

class LoadTagVideosSuspend(
    private val dependencies: LearnDependencies,
    private val id: String,
    private val tag: LearnTag
) : suspend (B_2) -> Any? {
    override suspend fun invoke(scope: B_2): Any? =
        dependencies.dataSource.loadTagVideos(id, tag)
}
