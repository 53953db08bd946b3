// Stands in for Play services' SuccessContinuation as Firebase Messaging's topic calls use it
// (TopicsSubscriber in, the topic task out) under the name app.tasks.Listener.
package app.tasks

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.B_2

interface Listener {
    fun then(customConfig: B_2?): Task<*>?
}
