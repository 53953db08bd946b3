/*
 * Checks that TypedHolder, given a source and one of its pending registrations, removes that
 * registration from the source's pending collection once onComplete receives a task already given
 * a null result.
 */
package app.coordinator

import app.registry.Registration
import app.requests.RequestSource
import app.tracking.RequestTracker
import com.google.android.gms.tasks.TaskImplementation
import org.junit.Assert.assertTrue
import org.junit.Test

class TypedHolderTest {
    private class Source : RequestSource, RequestTracker {
        override val lock = Any()
        override val pending: MutableCollection<Registration> = ArrayList()
    }

    @Test
    fun completedTaskRemovesItsPendingRegistration() {
        val source = Source()
        val registration = object : Registration {}
        source.pending.add(registration)

        TypedHolder(source, registration).onComplete(TaskImplementation<Any?>().apply { trySetResult(null) })

        assertTrue(source.pending.isEmpty())
    }
}
