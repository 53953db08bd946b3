package app.home.deeplink

import app.session.DropReason
import events.LogEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.EventStore
import persistence.StoredEvent
import priority.JobPriority
import time.Clock2

/**
 * The transport's retry bookkeeping after a failed upload: every event of the batch counts one more
 * attempt, those that reach 16 attempts are counted as dropped (by log source) and deleted, and the
 * context's next request time is set to now plus the backoff; the backoff grows by 3 per attempt
 * and is capped by the priority's maximum.
 */
@RunWith(RobolectricTestRunner::class)
class TransportRetryTest {
    @Test
    fun failedUploadCountsAttemptsDropsExhaustedEventsAndSetsNextAttempt() {
        val store = EventStore(RuntimeEnvironment.getApplication())
        val db = store.getDatabase()
        val context = LogEvent("cct", null, 0)
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority, next_request_ms) VALUES (1, 'cct', 0, 0)")
        db.execSQL("INSERT INTO events (_id, context_id, transport_name, timestamp_ms, num_attempts) VALUES (1, 1, 'FIREPERF', 0, 15)")
        db.execSQL("INSERT INTO events (_id, context_id, transport_name, timestamp_ms, num_attempts) VALUES (2, 1, 'FIREPERF', 0, 3)")
        val batch = listOf(StoredEvent(1, context, null), StoredEvent(2, context, null))

        EventRetryTask(BackendHolder(store, Clock2 { 1_000_000L }), batch, context, 30_000L).execute()

        db.rawQuery("SELECT _id, num_attempts FROM events ORDER BY _id", null).use {
            assertEquals(1, it.count)
            it.moveToNext()
            assertEquals(2L, it.getLong(0))
            assertEquals(4, it.getInt(1))
        }
        db.rawQuery(
            "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
            arrayOf("FIREPERF", DropReason.MAX_RETRIES_REACHED.number.toString()),
        ).use {
            it.moveToNext()
            assertEquals(1L, it.getLong(0))
        }
        db.rawQuery("SELECT next_request_ms FROM transport_contexts WHERE _id = 1", null).use {
            it.moveToNext()
            assertEquals(1_030_000L, it.getLong(0))
        }
    }

    @Test
    fun backoffTriplesPerAttemptUpToThePriorityMaximum() {
        val config = SchedulerConfig(
            Clock2 { 0L },
            hashMapOf<Any, Any>(JobPriority.DEFAULT to ConfigValue(30_000L, 1_000_000L, emptySet<Any>())),
        )
        assertEquals(30_000L, config.computeDelay(JobPriority.DEFAULT, 0L, 1))
        assertEquals(270_000L, config.computeDelay(JobPriority.DEFAULT, 0L, 3))
        assertEquals(1_000_000L, config.computeDelay(JobPriority.DEFAULT, 0L, 6))
        // A scheduling time further ahead than the backoff wins over it.
        assertEquals(500_000L, config.computeDelay(JobPriority.DEFAULT, 500_000L, 1))
    }
}
