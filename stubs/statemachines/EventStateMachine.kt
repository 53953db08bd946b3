// Stands in for the Snowplow tracker's StateMachineInterface (statemachines.EventStateMachine): what
// a state machine adds to, generates for, or filters out of an event, by its state.
package statemachines

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import tracking.TrackedEvent

interface EventStateMachine {
    fun handleEvent(event: TrackedEvent) {}

    fun payloadValues(event: TrackedEvent, state: Any?): Map<String, Any?>? = null

    fun entities(event: TrackedEvent, state: Any?): List<SelfDescribingJson>? = null

    fun filter(event: TrackedEvent, state: Any?): Boolean? = null
}
