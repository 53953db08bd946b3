// Stand-in for Glide's Resource as ResourceRecycler recycles it, under the name app.ui.TypedHolder
// uses: execute() is recycle().
package app.dispatch

interface PendingTask {
    fun execute()
}
