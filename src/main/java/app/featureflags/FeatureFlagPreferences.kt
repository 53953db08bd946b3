/*
 * Gives every Context one shared preferences store for feature flag values.
 */
package app.featureflags

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore("pref_feature_flag")
