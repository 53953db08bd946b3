package app.calendar.callback

import app.media.serialization.Orientation2

/** The media player directions a video card opens with (title, link, orientation, graph). */
typealias CardItemFactory = (String, String, Orientation2?, Int) -> Any

/** The directions of [mediaPlayerDirections] for a mode: 0 from the home feed, else from a calendar item. */
fun CardItemFactory(mode: Int): CardItemFactory = mediaPlayerDirections(mode)

/** The calendar item screen's media player directions, as the factory names them. */
typealias ActionGlobalMediaPlayer = CalendarItemToMediaPlayerDirections
