// Stand-in for the fresh state object the merged class's factory creates.
package state

open class StateModel
