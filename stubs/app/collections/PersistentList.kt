// Stands in for the name app.collections.PersistentList: kotlinx.collections.immutable's PersistentList (served) over Any?.
package app.collections

typealias PersistentList = kotlinx.collections.immutable.PersistentList<Any?>
