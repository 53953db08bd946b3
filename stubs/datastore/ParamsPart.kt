// Stand-in for the AndroidX DataStore holders the code names ParamsPart (a context whose preferences
// store is made once by a preferencesDataStore delegate) and StoreHolder (a lazily made store), and the
// delegated-property table (StoreProperties) the delegate is read with.
package datastore

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import storage.KeyValueStore

class ParamsPart(@JvmField val context: Context) {
    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        var instance: KeyValueStore? = null

        /** preferencesDataStore(name): one store per application, named after the settings file. */
        @JvmField
        val delegate: ReadOnlyProperty<Context, KeyValueStore> = ReadOnlyProperty { context, _ ->
            KeyValueStore(context.applicationContext ?: context, "params")
        }
    }
}

class StoreHolder(@JvmField val lazyStore: Lazy<Any?>)

object StoreProperties {
    @JvmField
    val properties: Array<KProperty<*>> = arrayOf(ParamsPart::context)
}
