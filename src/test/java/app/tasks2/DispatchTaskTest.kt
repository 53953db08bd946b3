/*
 * Checks that running a DispatchTask loads an App Check token stored in shared preferences into
 * AppCheckImpl's cached token, and completes the task it was given. The token type and the token
 * JSON are written with commit before the run, so both are in storage when the task reads them.
 */
package app.tasks2

import org.robolectric.RuntimeEnvironment
import appcheck.AppCheckImpl
import appcheck.StorageHelper
import com.google.android.gms.tasks.TaskImplementation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    @Test
    fun storedAppCheckTokenBecomesTheCachedToken() {
        val appCheck = AppCheckImpl(StorageHelper(RuntimeEnvironment.getApplication(), "key"))
        appCheck.storageHelper.preferences.get().edit()
            .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN")
            .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", """{"token":"abc","expiresIn":3600000,"receivedAt":1000}""")
            .commit()
        val registration = TaskImplementation<Any?>()

        // run is called directly, so the work finishes on the test thread before the assertions.
        DispatchTask(1, appCheck, registration).run()

        assertEquals("abc", appCheck.cachedToken?.token)
        // The registration only counts as complete once the task has finished.
        assertTrue(registration.isComplete)
    }
}
