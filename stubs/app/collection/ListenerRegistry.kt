// Stands in for androidx.collection's MutableScatterMap under the obfuscated name
// app.collection.ListenerRegistry (the saveable-state holder's map from a key to its registry).
package app.collection

class ListenerRegistry : androidx.collection.MutableScatterMap<Any?, Any?>()
