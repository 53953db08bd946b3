/*
 * Plants a CrashlyticsTree on the app's Logger and logs once each at debug, info, warn and error
 * level. It then reads the recorded Firebase calls from VendorCalls. The check is that only the
 * warning and the error were forwarded, in that order, with the error's exception recorded after
 * its message.
 */
package app.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.AppLogger
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.VendorCalls

/**
 * The tree BaseApplication plants sends warnings and errors (and their exceptions) to
 * Crashlytics, and nothing below a warning.
 */
@RunWith(RobolectricTestRunner::class)
class CrashlyticsTreeTest {
    @After
    fun uproot() {
        // Removes the planted trees and the recorded calls so that later tests start with no trees
        // and an empty record.
        AppLogger.uprootAll()
        VendorCalls.clear()
    }

    @Test
    fun onlyWarningsAndErrorsReachCrashlytics() {
        VendorCalls.clear()
        AppLogger.uprootAll() // the tree the application planted at this test's start
        Logger.plant(CrashlyticsTree(FirebaseCrashlytics.getInstance()))
        val failure = IllegalStateException("token expired")

        AppLogger.d("retrieveProcessName main")
        AppLogger.logger.info("onStateUpdate: Update PENDING")
        AppLogger.logger.warn("onStateUpdate: Update FAILED")
        AppLogger.error(failure, "getProduct: exception")

        // Pairs each recorded Crashlytics call's name with its first argument, in the order the
        // calls were made.
        val sent = VendorCalls.of("firebase").filter { it.name.startsWith("crashlytics.") }.map { it.name to it.args.first() }
        assertEquals("crashlytics.log", sent[0].first)
        assertEquals("onStateUpdate: Update FAILED", sent[0].second)
        assertEquals("crashlytics.log", sent[1].first)
        // The error's log text is its message followed by a newline and more text, so only the
        // prefix is checked.
        assertEquals(true, (sent[1].second as String).startsWith("getProduct: exception\n"))
        // The exception itself is the third call, after its log line, and the size check shows
        // nothing else reached Crashlytics.
        assertEquals("crashlytics.recordException" to failure, sent[2])
        assertEquals(3, sent.size)
    }
}
