// Stand-in for Firebase transport's SQLiteEventStore under the name the copied store tasks in
// app.home.deeplink use (persistence.EventStore, the same store as SqliteEventStore): the
// transaction runner, dropped-event counts, a context's row id, the "(1,2,3)" id lists of stored
// events, and the operations those tasks hand it: NextAttemptTimeUpdate (a context's next request
// time) and the merged exoplayer.StoreOperation's kind 5 (the stored events of a context).
package persistence

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import app.session.DropReason
import events.LogEvent

/** One stored event: its row id, context and payload. */
class StoredEvent(@JvmField val id: Long, @JvmField val context: LogEvent, @JvmField val payload: ByteArray?)

/** Sets the next request time of a context (inserting the context when it is new). */
class NextAttemptTimeUpdate(@JvmField val nextTime: Long, @JvmField val context: LogEvent) {
    fun apply(db: SQLiteDatabase): Any? {
        val values = ContentValues()
        values.put("next_request_ms", nextTime)
        val extras = context.extras?.let { Base64.encodeToString(it, Base64.DEFAULT) }
        val updated = if (extras == null) {
            db.update("transport_contexts", values, "backend_name = ? and priority = ? and extras is null", arrayOf(context.backendName, context.priority.toString()))
        } else {
            db.update("transport_contexts", values, "backend_name = ? and priority = ? and extras = ?", arrayOf(context.backendName, context.priority.toString(), extras))
        }
        if (updated < 1) {
            values.put("backend_name", context.backendName)
            values.put("priority", context.priority)
            values.put("extras", extras)
            db.insert("transport_contexts", null, values)
        }
        return null
    }
}

class EventStore(
    context: Context?,
    clock: EventClock = EventClock { System.currentTimeMillis() },
    config: EventStoreConfig = EventStoreConfig(),
) : SqliteEventStore(context, clock, config) {

    fun recordDropped(count: Int, reason: DropReason, logSource: String) = recordDroppedEvents(count, reason, logSource)

    /** Runs [operation] in one transaction and returns its result. */
    fun runInTransaction(operation: Any?): Any? = inTransaction { db ->
        when (operation) {
            is NextAttemptTimeUpdate -> operation.apply(db)
            is exoplayer.StoreOperation -> if (operation.kind == 5) loadEvents(db, operation.host as LogEvent) else null
            else -> throw IllegalArgumentException("Not a store operation: $operation")
        }
    }

    /** The events stored for [context], oldest first. */
    private fun loadEvents(db: SQLiteDatabase, context: LogEvent): List<StoredEvent> {
        val contextId = getContextId(db, context) ?: return emptyList()
        val events = ArrayList<StoredEvent>()
        db.rawQuery("SELECT _id, payload FROM events WHERE context_id = ? ORDER BY _id", arrayOf(contextId.toString())).use { c ->
            while (c.moveToNext()) events.add(StoredEvent(c.getLong(0), context, c.getBlob(1)))
        }
        return events
    }

    companion object {
        /** The row id of [context] in transport_contexts, null when it is not stored. */
        @JvmStatic
        fun getContextId(db: SQLiteDatabase, context: LogEvent): Long? {
            val extras = context.extras?.let { Base64.encodeToString(it, Base64.DEFAULT) }
            val cursor = if (extras == null) {
                db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? and priority = ? and extras is null", arrayOf(context.backendName, context.priority.toString()))
            } else {
                db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? and priority = ? and extras = ?", arrayOf(context.backendName, context.priority.toString(), extras))
            }
            return cursor.use { if (it.moveToNext()) it.getLong(0) else null }
        }

        /** The ids of [events] as an SQL list, e.g. "(1,2,3)". */
        @JvmStatic
        fun toIdList(events: Iterable<*>): String =
            events.joinToString(",", "(", ")") { (it as? StoredEvent)?.id?.toString() ?: it.toString() }
    }
}
