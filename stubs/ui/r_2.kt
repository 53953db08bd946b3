// Stands in for kotlinx.coroutines' flow `catch` operator under the obfuscated name the code
// uses (ui.r_2, made with the upstream flow and the action): the served operator.
package ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class r_2<T>(upstream: Flow<T>, action: suspend FlowCollector<T>.(cause: Throwable) -> Unit) :
    Flow<T> by upstream.catch(action)
