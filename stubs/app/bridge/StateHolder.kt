// Stands in for Compose's State<T> under the name the decompiled code reads it by (app.bridge.StateHolder):
// a snapshot state whose value is read back.
package app.bridge

typealias StateHolder = androidx.compose.runtime.State<*>
