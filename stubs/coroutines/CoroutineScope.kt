// Stands in for kotlinx.coroutines' CoroutineScope (served) under the alias package coroutines
// (app.datastore.DataStoreDelegate).
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
