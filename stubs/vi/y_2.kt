// Stands in for kotlinx.coroutines' internal SafeCollector (kotlinx.coroutines.flow.internal) under the
// obfuscated name vi.y_2: k is the collector's collectContext, the context emissions are checked against.
@file:Suppress("ClassName")

package vi

import kotlin.coroutines.CoroutineContext

class y_2(@JvmField val k: CoroutineContext)
