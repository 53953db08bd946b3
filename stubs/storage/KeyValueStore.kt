// Stand-in for AndroidX DataStore's preferences store: a named key/value file (SharedPreferences under
// Robolectric).
package storage

import android.content.Context

class KeyValueStore(context: Context, val name: String) {
    val preferences: android.content.SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
