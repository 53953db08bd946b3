// Stands in for androidx.datastore's State.version under the obfuscated name (a) app.media2.VideoTracker
// reads it by.
package app.media2

internal val androidx.datastore.core.State<*>.a: Int get() = version
