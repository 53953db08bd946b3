package app.content

import android.content.Context
import app.network.NetworkConnectivity
import app.search.ApiConfig

/**
 * The CMS content pages' remote source. The component assigns every slot after construction,
 * because the lazy api is handed this instance itself.
 */
class ContentDataSource {
    lateinit var apiSettings: ApiConfig
    lateinit var context: Context
    lateinit var connectivityMonitor: NetworkConnectivity
    lateinit var api: Lazy<*>
    lateinit var responseMapper: Any
    lateinit var itemMapper: Any
}
