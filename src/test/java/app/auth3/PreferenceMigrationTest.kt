package app.auth3

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStoreFactory
import com.elvalin.mothership.AuthPreferences
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The auth store's first migration (PreferenceMigrationImpl): a record from before version 1 that
 * still holds the public token gets it as its token, loses the public one and is marked version 1.
 */
class PreferenceMigrationTest {
    // Field 2 (public token, empty message) and field 3 (data, "ab"); no version, so version 0.
    private val oldRecord = byteArrayOf(0x12, 0x00, 0x1A, 0x02, 'a'.code.toByte(), 'b'.code.toByte())

    @Suppress("UNCHECKED_CAST")
    @Test
    fun readingAnOldRecordMovesThePublicTokenAndMarksVersionOne() = runBlocking {
        val file = File(Files.createTempDirectory("auth").toFile(), "auth_preferences.pb")
        file.writeBytes(oldRecord)
        val store = DataStoreFactory.create(
            serializer = AuthPreferencesSerializer.asSerializer(),
            migrations = listOf(PreferenceMigrationImpl.INSTANCE as DataMigration<AuthPreferences>),
            produceFile = { file },
        )

        val migrated = store.data.first()

        assertTrue(migrated.hasToken())
        assertFalse(migrated.hasPublicToken())
        assertEquals(1L, migrated.version)
        assertEquals("ab", migrated.data.toStringUtf8())
        // The record as written back is the migrated one, which no longer asks to be migrated.
        val written = AuthPreferences.parseFrom(file.readBytes())
        assertEquals(1L, written.version)
        assertFalse(PreferenceMigrationImpl.INSTANCE.shouldMigrate(written))
    }

    @Test
    fun aCurrentRecordWithoutAPublicTokenIsLeftAlone() {
        val current = AuthPreferences.newBuilder().setVersion(2).build()
        assertFalse(PreferenceMigrationImpl.INSTANCE.shouldMigrate(current))
    }
}
