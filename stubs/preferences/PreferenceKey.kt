// Stands in for DataStore's Preferences.Key under the name the code uses (preferences.PreferenceKey):
// the stand-in in androidx.datastore.preferences.core serves it.
package preferences

typealias PreferenceKey = androidx.datastore.preferences.core.Preferences.Key<String>
