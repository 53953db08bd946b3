/*
 * Checks that AppMeasurementImpl takes the screen name and the session id from two separate fields
 * of the config's syntaxFeatures. The two fields are set to different values, so a mix-up would
 * show.
 */
package analytics

import app.dispatch.MeasurementConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppMeasurementImplTest {
    @Test
    fun currentScreenNameIsTheScreensNotTheSessionValue() {
        val config = MeasurementConfig()
        config.syntaxFeatures.cachedValue.set("session-1")
        config.syntaxFeatures.currentScreenName.set("Home")
        val measurement = AppMeasurementImpl(config)

        assertEquals("Home", measurement.currentScreenName)
        assertEquals("session-1", measurement.sessionId)
    }
}
