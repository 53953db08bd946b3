package app.prefs.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [source] (kind 2: the home's greeting title) that passes on only its non-null
 * values, so the toolbar is titled once the startup has written one. [owner] is the screen that
 * collects it.
 */
class UserDataSource(private val kind: Int, private val source: Flow<*>, private val owner: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> if (value != null) collector.emit(value) }
    }
}
