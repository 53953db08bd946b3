/*
 * Groups an event dispatcher, a component host serving as the content source and a coroutine
 * dispatcher.
 */
package data.content

import app.binding.EventDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import host.MagicComponentHost

class ContentRepository(
    val dataSource: EventDispatcher,
    private val contentDataSource: MagicComponentHost,
    private val ioDispatcher: CoroutineDispatcher,
)
