/*
 * Works like ListCollectContinuation, but its ListStateCollector is built with 1; each invocation
 * also starts from a new empty list.
 */
package coroutines.collect

import app.bridge.MutableState
import kotlinx.coroutines.CoroutineScope

class PairCollectContinuation(
  val source: ContentRepository,
  val config: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(coroutineScope: CoroutineScope) {
    source.dataSource.collect(ListStateCollector(arrayListOf(), config, 1))
  }
}
