package app.datasource

import app.api.ApiRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the data source and the dispatcher for IO work.
 */
class DataSourceHolder(val dataSource: ApiRepository, val ioDispatcher: CoroutineDispatcher)
