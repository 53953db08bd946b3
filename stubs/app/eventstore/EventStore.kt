// Stand-in for Firebase transport's work queue (app.eventstore.EventStore): enqueue runs the task at once.
package app.eventstore

fun interface EventStore {
    fun enqueue(task: Runnable)
}
