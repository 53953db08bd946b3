/*
 * Suspends until at least 2000 ms have passed since beforeTaskTime (an elapsedRealtime value),
 * then runs after. For example, if 500 ms have elapsed, it waits 1500 ms more.
 */
package app.renteRel.ui

import android.os.SystemClock
import logging.AppLogger
import kotlinx.coroutines.delay

suspend fun minimumDelay(beforeTaskTime: Long, after: () -> Unit) {
    val minSplashTimeMillis = 2000
    val elapsedTimeWile = SystemClock.elapsedRealtime() - beforeTaskTime

    if (elapsedTimeWile < minSplashTimeMillis) {
        AppLogger.debug("VallaTixSaveSurveyScreen: Add delay to avoid flickering $elapsedTimeWile ms")
        delay(minSplashTimeMillis - elapsedTimeWile)
    }
    after()
}
