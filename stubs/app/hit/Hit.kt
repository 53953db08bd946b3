// Stand-in for a library interface the code names app.hit.Hit: something reset to its first state.
package app.hit

interface Hit {
    fun reset()
}
