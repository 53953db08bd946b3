/*
 * Collects the repository's dataSource into the given state through a ListStateCollector built
 * with a fresh empty list and 0.
 */
package coroutines.collect

import app.bridge.MutableState
import kotlinx.coroutines.CoroutineScope

class ListCollectContinuation(
  val source: ContentRepository,
  val config: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(coroutineScope: CoroutineScope) {
    source.dataSource.collect(ListStateCollector(arrayListOf(), config, 0))
  }
}
