// Stand-in for Firebase transport's SQLiteEventStore (persistence.SqliteEventStore), the two store
// interfaces the tree casts it to (HealthMetricsStore is ClientHealthMetricsStore, EventCleaner the
// clean-up side of EventStore), its clock and config: an SQLite database with the events,
// transport_contexts, log_event_dropped and global_log_event_state tables.
package persistence

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.session.DropReason

interface HealthMetricsStore

interface EventCleaner

fun interface EventClock {
    fun getTime(): Long
}

class EventStoreConfig(val cleanupAgeMs: Long = 7L * 24 * 60 * 60 * 1000)

open class SqliteEventStore(
    context: Context?,
    val clock: EventClock = EventClock { System.currentTimeMillis() },
    val config: EventStoreConfig = EventStoreConfig(),
) : HealthMetricsStore, EventCleaner {

    private val helper = object : SQLiteOpenHelper(context, null, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT, next_request_ms INTEGER NOT NULL DEFAULT 0)")
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)")
            db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))")
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)")
            db.execSQL("INSERT INTO global_log_event_state VALUES (" + System.currentTimeMillis() + ")")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun getDatabase(): SQLiteDatabase = helper.writableDatabase

    /** Adds [count] to the dropped-event counter of [logSource] for [reason]. */
    fun recordDroppedEvents(count: Int, reason: DropReason, logSource: String) {
        val db = getDatabase()
        val args = arrayOf(logSource, reason.number.toString())
        db.rawQuery(
            "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args
        ).use { cursor ->
            if (cursor.count > 0) {
                db.execSQL(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    arrayOf<Any>(count.toLong(), logSource, reason.number)
                )
            } else {
                val values = ContentValues()
                values.put("log_source", logSource)
                values.put("reason", reason.number)
                values.put("events_dropped_count", count.toLong())
                db.insert("log_event_dropped", null, values)
            }
        }
    }

    /** Runs [work] on the database inside one transaction and returns its result. */
    fun inTransaction(work: (SQLiteDatabase) -> Any?): Any? {
        val db = getDatabase()
        db.beginTransaction()
        try {
            val result = work(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, handler: (Cursor) -> Any?): Any? = cursor.use { handler(it) }
    }
}
