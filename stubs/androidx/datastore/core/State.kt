// Stand-in for androidx.datastore:datastore-core's internal State family (the app's copied flow code
// matches on it): UnInitialized, Data, ReadException, Final.
package androidx.datastore.core

sealed class State<T>(val version: Int)

object UnInitialized : State<Any>(version = -1)

class Data<T>(val value: T, val hashCode: Int, version: Int) : State<T>(version) {
    fun checkHashCode() {
        check(value.hashCode() == hashCode) {
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
        }
    }
}

class ReadException<T>(val readException: Throwable, version: Int) : State<T>(version)

class Final<T>(val finalException: Throwable) : State<T>(Int.MAX_VALUE)
