package click

import android.os.SystemClock

/**
 * Wraps a click handler so that clicks arriving within [intervalMs] of the last one that ran are
 * dropped (a double tap opens one screen, not two).
 */
fun debounceClick(intervalMs: Long = 500L, onClick: () -> Unit): () -> Unit {
    var lastClick = 0L
    return {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= intervalMs) {
            lastClick = now
            onClick()
        }
    }
}
