// Stands in for kotlinx.coroutines' Flow.first under the name the code uses.
package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object FlowOps {
    suspend fun <T> collectFirst(flow: Flow<T>): T = flow.first()
}
