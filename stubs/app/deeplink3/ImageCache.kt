// Stands in for kotlin.reflect.KProperty (the delegated property app.datastore.DataStoreDelegate's
// getValue takes) under the name app.deeplink3.ImageCache the code uses.
package app.deeplink3

typealias ImageCache = kotlin.reflect.KProperty<*>
