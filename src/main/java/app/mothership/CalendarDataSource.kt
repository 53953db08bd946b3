package app.mothership

import android.content.Context
import app.network.NetworkConnectivity
import app.search.ApiConfig

/**
 * The calendar feeds' remote source. The component assigns every slot after construction,
 * because the lazy api is handed this instance itself.
 */
class CalendarDataSource {
    lateinit var apiSettings: ApiConfig
    lateinit var context: Context
    lateinit var connectivityMonitor: NetworkConnectivity
    lateinit var api: Lazy<*>
    lateinit var responseMapper: Any
    lateinit var requestMapper: Any
    lateinit var listMapper: Any
    lateinit var itemMapper: Any
    lateinit var errorMapper: Any
}
