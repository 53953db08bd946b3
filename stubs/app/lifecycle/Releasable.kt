// Stand-in for a library interface the code names app.lifecycle.Releasable: something that frees what
// it holds.
package app.lifecycle

interface Releasable {
    fun release()
}
