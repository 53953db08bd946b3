// Stands in for kotlinx.coroutines' MutableStateFlow(value) (served) under the name app.flow.Flows.stateFlow.
package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

object Flows {
    @JvmStatic
    fun stateFlow(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
