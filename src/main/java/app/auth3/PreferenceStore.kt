package app.auth3

import androidx.datastore.core.DataMigration
import com.elvalin.mothership.AuthPreferences
import logging.AppLogger

/**
 * The auth data store's second migration (after PreferenceMigrationImpl's version 1): records
 * older than version 2 still hold the plain token messages, which the encrypted record replaces.
 * They are cleared and the record marked version 2, so the next read finds no token and refreshes.
 */
object PreferenceStore : DataMigration<AuthPreferences> {
    override suspend fun shouldMigrate(currentData: AuthPreferences): Boolean = currentData.version < 2

    override suspend fun migrate(currentData: AuthPreferences): AuthPreferences = clearAccessToken(currentData)

    override suspend fun cleanUp() {
    }

    suspend fun clearAccessToken(current: AuthPreferences?): AuthPreferences {
        val builder = AuthPreferences.newBuilder(current ?: AuthPreferences.getDefaultInstance())
        val migrated = builder.clearToken().clearPublicToken().setVersion(2).build()
        AppLogger.info("migrate: version " + migrated.version + " - token cleared")
        return migrated
    }
}
