/*
 * Builds a deferred edit that stores the customer id as an integer preference when it is invoked.
 */
package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal fun SaveCustomerId(customerId: Int): suspend (MutablePreferences) -> Unit = {
    it.set(intPreferencesKey("CT_CUSTOMER_ID"), customerId)
}
