package app.calendar.callback

import app.media.serialization.Orientation2
import app.nav.action.ActionHomeToMediaPlayer

// Builds the media player navigation action for the given kind of entry point
fun mediaPlayerDirections(mode: Int): (String, String, Orientation2?, Int) -> Any = when (mode) {
    // Mode 0 yields ActionHomeToMediaPlayer; any other value yields ActionGlobalMediaPlayer. A
    // null orientation passes a null name.
    0 -> { title, link, orientation, destinationId ->
        ActionHomeToMediaPlayer(title, link, orientation?.name, destinationId)
    }
    else -> { title, source, orientation, destinationId ->
        ActionGlobalMediaPlayer(title, source, orientation?.name, destinationId)
    }
}
