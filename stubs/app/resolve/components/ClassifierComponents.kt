// Stands in for kotlin-reflect's deserialization components under the name app.resolve.components.
// ClassifierComponents: the collector that lists an owner's members for a query.
package app.resolve.components

import app.resolve.query.ClassifierQuery

class ClassifierComponents(val collector: Collector) {
    fun interface Collector {
        fun collect(owner: Any?, query: ClassifierQuery): Collection<Any?>
    }
}
