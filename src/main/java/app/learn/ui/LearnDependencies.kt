/*
 * Holds the remote data source and an I/O coroutine context, and offers suspend loaders for the
 * learn screens. Each loader passes its arguments unchanged to the data source call of the same
 * name, except loadVideoOfTag, which calls loadTagVideos. Every call runs under
 * withContext(ioDispatcher), so the caller suspends while the data source works in that context.
 */
package app.learn.ui

import app.remote.RemoteDataSource
import kotlinx.coroutines.withContext
import yi.e_2
import com.elvalin.magic.learn.domain.LearnTag

class LearnDependencies(
    val dataSource: RemoteDataSource,
    val ioDispatcher: e_2
) {
    suspend fun loadSection(language: String) = withContext(ioDispatcher) { dataSource.loadSection(language) }
    suspend fun loadFiltered(language: String, query: String, featuredOnly: Boolean?) =
        withContext(ioDispatcher) { dataSource.loadFiltered(language, query, featuredOnly) }
    suspend fun loadCarousels(language: String, tags: List<Any>) = withContext(ioDispatcher) { dataSource.loadCarousels(language, tags) }
    suspend fun loadVideo(language: String) = withContext(ioDispatcher) { dataSource.loadVideo(language) }
    suspend fun loadTutorial(language: String) = withContext(ioDispatcher) { dataSource.loadTutorial(language) }
    suspend fun loadVideoPair(language: String, tagName: String?) = withContext(ioDispatcher) { dataSource.loadVideoPair(language, tagName) }
    suspend fun loadVideoOfTag(language: String, tag: LearnTag) = withContext(ioDispatcher) { dataSource.loadTagVideos(language, tag) }
}
