// Stands in for Compose foundation's ScrollScope and its bring-into-view request (the continuation
// that waits for the scroll) under the names the code uses.
package app.gestures

import app.coroutines.CancellableTask

interface ScrollingScope {
    /** Scrolls by [pixels] and returns how much was consumed. */
    fun scrollBy(pixels: Float): Float
}

class ScrollRequest(val continuation: CancellableTask)
