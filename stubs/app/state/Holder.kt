// Stands in for Compose animation's AnimationState holder under the name app.state.Holder: the node that
// keeps the position and velocity states.
package app.state

class Holder(val node: Node) {
    class Node(val position: Any?, val velocity: Any?)
}
