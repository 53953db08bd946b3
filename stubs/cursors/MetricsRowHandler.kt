// Stand-in for SQLiteEventStore's dropped-events cursor lambda (cursors.MetricsRowHandler): reads rows
// of (log_source, reason, events_dropped_count) into per-source counts and builds the ClientMetrics.
package cursors

import android.database.Cursor
import builders.MetricsBuilder
import metrics.ClientMetricsData
import persistence.SqliteEventStore

class MetricsRowHandler(
    val store: SqliteEventStore,
    val droppedEvents: HashMap<Any?, Any?>,
    val builder: MetricsBuilder,
    val kind: Int,
) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val source = cursor.getString(0)
            @Suppress("UNCHECKED_CAST")
            val counts = droppedEvents.getOrPut(source) { LinkedHashMap<Int, Long>() } as MutableMap<Int, Long>
            counts[cursor.getInt(1)] = cursor.getLong(2)
        }
        for ((source, counts) in droppedEvents) {
            @Suppress("UNCHECKED_CAST")
            builder.sourceMetrics.add(ClientMetricsData.SourceMetrics(source as String, counts as Map<Int, Long>))
        }
        // Unlike SQLiteEventStore, no time window, global metrics or app namespace are set on the
        // builder before it builds.
        return builder.build()
    }
}
